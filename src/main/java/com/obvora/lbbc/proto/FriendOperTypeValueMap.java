/*
 * Lets protobuf turn a wire number into a FriendOperType constant through that enum's valueOf when
 * parsing messages.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class FriendOperTypeValueMap implements Internal.EnumLiteMap<FriendProtocol.FriendOperType> {
    FriendOperTypeValueMap() {
    }

    @Override
    public FriendProtocol.FriendOperType findValueByNumber(int number) {
        return FriendProtocol.FriendOperType.valueOf(number);
    }
}
