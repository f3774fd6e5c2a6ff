/*
 * Describes a server environment by the addresses a client needs: a web base, an interface base, a
 * zb path and a mall page. It also gives an int flag from isOfficialEnvironment. Five ready
 * instances are interface constants (DEVELOP, RELEASE, WFT, HTTPS and TEST), and callers pick one
 * and read fixed strings from it. Every base and zb address ends in a slash, while the mall
 * address names a page. Only DEVELOP returns 1 from isOfficialEnvironment, and none of the
 * constants overrides isMock.
 */
package com.pelmevia.android.app.obvora.datalayer.platform;

public interface Platform {
    int isOfficialEnvironment();

    String getWebUrl();

    String getUrl();

    String get13();

    String getMall();

    /**
     * True where actions should answer with their made-up test data; no platform does.
     */
    default boolean isMock() {
        return false;
    }


    /**
     * Returns the same addresses as RELEASE. The two differ only in isOfficialEnvironment, which
     * is 1 here and 0 there.
     */
    Platform DEVELOP = new Platform() {
        @Override
        public int isOfficialEnvironment() {
            return 1;
        }

        @Override
        public String getWebUrl() {
            return "http://m.platform-a.example/";
        }

        @Override
        public String getUrl() {
            return "http://interface.platform-a.example/";
        }

        @Override
        public String get13() {
            return "http://m.platform-a.example/zb/";
        }

        @Override
        public String getMall() {
            return "http://m.platform-a.example/mall/index";
        }

    };


    Platform RELEASE = new Platform() {
        @Override
        public int isOfficialEnvironment() {
            return 0;
        }

        @Override
        public String getWebUrl() {
            return "http://m.platform-a.example/";
        }

        @Override
        public String getUrl() {
            return "http://interface.platform-a.example/";
        }

        @Override
        public String get13() {
            return "http://m.platform-a.example/zb/";
        }

        @Override
        public String getMall() {
            return "http://m.platform-a.example/mall/index";
        }
    };
    

	
	/**
	 * Serves getWebUrl and getUrl from the same host, unlike the other constants, which split web
	 * and interface hosts.
	 */
	Platform WFT = new Platform() {
		@Override
		public String getWebUrl() {
			return "http://m2.platform-a.example/";
		}

		@Override
		public String getUrl() {
			return "http://m2.platform-a.example/";
		}

		@Override
		public String get13() {
			return "http://m2.platform-a.example/zb/";
		}

		@Override
		public int isOfficialEnvironment() {
			return 0;
		}

		@Override
		public String getMall() {
			return "http://m2.platform-a.example/mall/index";
		}
	};


    /**
     * The only constant on the second domain, and the only one whose web, interface and zb
     * addresses use https.
     */
    Platform HTTPS = new Platform() {
        @Override
        public String getWebUrl() {
            return "https://m.platform-b.example/";
        }

        @Override
        public String getUrl() {
            return "https://interface.platform-b.example/";
        }

        @Override
        public String get13() {
            return "https://m2.platform-b.example/zb/";
        }

        @Override
        public int isOfficialEnvironment() {
            return 0;
        }

        @Override
        public String getMall() {
            return "http://m2.platform-b.example/mall/index";
        }
    };

    /**
     * Shares RELEASE's interface address but takes web pages from a separate host, and zb and mall
     * pages from the m2 host.
     */
    Platform TEST = new Platform() {
        @Override
        public String getWebUrl() {
            return "http://site.m.platform-a.example/";
        }

        @Override
        public String getUrl() {
            return "http://interface.platform-a.example/";
        }

        @Override
        public String get13() {
            return "http://m2.platform-a.example/zb/";
        }

        @Override
        public int isOfficialEnvironment() {
            return 0;
        }

        @Override
        public String getMall() {
            return "http://m2.platform-a.example/mall/index";
        }
    };
}
