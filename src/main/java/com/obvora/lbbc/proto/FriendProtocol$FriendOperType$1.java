package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class FriendProtocol$FriendOperType$1 implements Internal.EnumLiteMap<FriendProtocol.FriendOperType> {
    FriendProtocol$FriendOperType$1() {
    }

    /**
     * An unknown wire number returns null rather than throwing.
     */
    @Override
    public FriendProtocol.FriendOperType findValueByNumber(int number) {
        return FriendProtocol.FriendOperType.valueOf(number);
    }
}
