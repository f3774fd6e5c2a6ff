/*
 * Lets protobuf turn a wire number into an OnlineStatus constant through that enum's valueOf when
 * parsing messages.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class OnlineStatusValueMap implements Internal.EnumLiteMap<FriendProtocol.OnlineStatus> {
    OnlineStatusValueMap() {
    }

    @Override
    public FriendProtocol.OnlineStatus findValueByNumber(int number) {
        return FriendProtocol.OnlineStatus.valueOf(number);
    }
}
