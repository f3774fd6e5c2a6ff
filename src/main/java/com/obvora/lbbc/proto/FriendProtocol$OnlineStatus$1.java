package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class FriendProtocol$OnlineStatus$1 implements Internal.EnumLiteMap<FriendProtocol.OnlineStatus> {
    FriendProtocol$OnlineStatus$1() {
    }

    /**
     * An unknown wire number returns null rather than throwing.
     */
    @Override
    public FriendProtocol.OnlineStatus findValueByNumber(int number) {
        return FriendProtocol.OnlineStatus.valueOf(number);
    }
}
