/*
 * Lets protobuf turn a wire number into a ChatMsgResult constant through that enum's valueOf when
 * parsing messages.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class ChatMsgResultValueMap implements Internal.EnumLiteMap<ChatMsgProtocol.ChatMsgResult> {
    ChatMsgResultValueMap() {
    }

    @Override
    public ChatMsgProtocol.ChatMsgResult findValueByNumber(int number) {
        return ChatMsgProtocol.ChatMsgResult.valueOf(number);
    }
}
