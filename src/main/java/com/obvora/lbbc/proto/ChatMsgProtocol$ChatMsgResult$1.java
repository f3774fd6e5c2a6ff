package com.obvora.lbbc.proto;

import com.google.protobuf.Internal;

final class ChatMsgProtocol$ChatMsgResult$1 implements Internal.EnumLiteMap<ChatMsgProtocol.ChatMsgResult> {
    ChatMsgProtocol$ChatMsgResult$1() {
    }

    /**
     * An unknown wire number returns null rather than throwing.
     */
    @Override
    public ChatMsgProtocol.ChatMsgResult findValueByNumber(int number) {
        return ChatMsgProtocol.ChatMsgResult.valueOf(number);
    }
}
