/*
 * Lets protobuf turn a wire number into a ChatType constant through that enum's valueOf when
 * parsing messages.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class ChatTypeValueMap implements Internal.EnumLiteMap<ChatMsgProtocol.ChatType> {
    ChatTypeValueMap() {
    }

    @Override
    public ChatMsgProtocol.ChatType findValueByNumber(int number) {
        return ChatMsgProtocol.ChatType.valueOf(number);
    }
}
