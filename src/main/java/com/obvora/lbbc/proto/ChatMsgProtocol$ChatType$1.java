package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class ChatMsgProtocol$ChatType$1 implements Internal.EnumLiteMap<ChatMsgProtocol.ChatType> {
    ChatMsgProtocol$ChatType$1() {
    }

    /**
     * An unknown wire number returns null rather than throwing.
     */
    @Override
    public ChatMsgProtocol.ChatType findValueByNumber(int number) {
        return ChatMsgProtocol.ChatType.valueOf(number);
    }
}
