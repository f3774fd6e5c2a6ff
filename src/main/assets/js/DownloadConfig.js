// Download settings of the Laya plugins, read by com.minovan.util.JsConfig. For each plugin name:
// versionUrl, where the plugin's version JSON (id, size, zipurl, version) is served, and fileList,
// the files its zip unpacks into files/plugins/<name>/ (all must be there for the plugin to count
// as installed).
var DownloadConfig = {
    "laya": {
        "versionUrl": "http://www.platform.example/laya/version.json",
        "fileList": ["liblaya.so"]
    }
};
