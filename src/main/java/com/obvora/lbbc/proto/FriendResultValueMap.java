/*
 * Lets protobuf turn a wire number into a FriendResult constant through that enum's valueOf when
 * parsing messages.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class FriendResultValueMap implements Internal.EnumLiteMap<FriendProtocol.FriendResult> {
    FriendResultValueMap() {
    }

    @Override
    public FriendProtocol.FriendResult findValueByNumber(int number) {
        return FriendProtocol.FriendResult.valueOf(number);
    }
}
