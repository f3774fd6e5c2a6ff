/*
 * Runs once the protobuf file descriptor for the chat protocol has been built, storing it in
 * ChatMsgProtocol and binding each of its ten message types to a static descriptor and a field
 * accessor table. Types are picked by position, 0 through 9, so each index must match the order in
 * which messages are declared in the descriptor. Each accessor table pairs a message and builder
 * class with the camel-case names of its fields, which protobuf's reflection uses to reach the
 * matching getters and setters.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

final class ChatMsgProtocolDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // The root must be stored first, because every following line reaches the message types
        // through ChatMsgProtocol.getDescriptor().
        ChatMsgProtocol.descriptor = root;
        // Index 0 is ChatLogInfo, the entry type that ChatLog, ChatMsgRequest and the other types
        // reference through their ChatLogInfo or ChatLog fields.
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(0);
        // The name array must list one name per field of the descriptor, in descriptor order; a
        // missing or misspelled name breaks reflective access to that field.
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_descriptor, new String[]{"UserId", "ChatType", "Content", "Time"}, ChatMsgProtocol.ChatLogInfo.class, ChatMsgProtocol.ChatLogInfo.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(1);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_descriptor, new String[]{"Index", "ChatLogInfo"}, ChatMsgProtocol.ChatLog.class, ChatMsgProtocol.ChatLog.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(2);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_descriptor, new String[]{"TargetId", "StartIndex"}, ChatMsgProtocol.ChatLogRequest.class, ChatMsgProtocol.ChatLogRequest.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(3);
        // Repeated fields such as ChatLogs need no special marking here; the accessor table learns
        // from the descriptor which fields are repeated.
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_descriptor, new String[]{"Result", "TargetId", "StartIndex", "ChatLogs"}, ChatMsgProtocol.ChatLogResponse.class, ChatMsgProtocol.ChatLogResponse.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(4);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_descriptor, new String[]{"TargetId", "ChatLogInfo", "Id"}, ChatMsgProtocol.ChatMsgRequest.class, ChatMsgProtocol.ChatMsgRequest.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(5);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_descriptor, new String[]{"Result", "TargetId", "Id", "Index", "Time"}, ChatMsgProtocol.ChatMsgResponse.class, ChatMsgProtocol.ChatMsgResponse.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(6);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_descriptor, new String[]{"TargetId", "Index"}, ChatMsgProtocol.ChatAck.class, ChatMsgProtocol.ChatAck.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(7);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_descriptor, new String[]{"TargetId", "ChatLog"}, ChatMsgProtocol.ChatLogSyn.class, ChatMsgProtocol.ChatLogSyn.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(8);
        // NewChatLogSyn and NewChatAck at indices 8 and 9 each hold one field that collects
        // ChatLogSyn or ChatAck entries.
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_descriptor, new String[]{"ChatLogSyns"}, ChatMsgProtocol.NewChatLogSyn.class, ChatMsgProtocol.NewChatLogSyn.Builder.class);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_descriptor = ChatMsgProtocol.getDescriptor().getMessageTypes().get(9);
        ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_descriptor, new String[]{"ChatAcks"}, ChatMsgProtocol.NewChatAck.class, ChatMsgProtocol.NewChatAck.Builder.class);
        // Returning null tells protobuf that no extensions need registering for this file.
        return null;
    }
}
