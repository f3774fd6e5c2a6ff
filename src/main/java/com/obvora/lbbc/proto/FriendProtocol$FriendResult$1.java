package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class FriendProtocol$FriendResult$1 implements Internal.EnumLiteMap<FriendProtocol.FriendResult> {
    FriendProtocol$FriendResult$1() {
    }

    /**
     * An unknown wire number returns null rather than throwing.
     */
    @Override
    public FriendProtocol.FriendResult findValueByNumber(int number) {
        return FriendProtocol.FriendResult.valueOf(number);
    }
}
