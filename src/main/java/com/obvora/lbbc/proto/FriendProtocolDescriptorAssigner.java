/*
 * Runs once protobuf has built FriendProtocol's file descriptor, and fills that class's static
 * descriptor and accessor-table fields for all eleven message types. Each message gets two
 * assignments. The first is its Descriptor, taken by index from the file's message list. The
 * second is a FieldAccessorTable that ties those field descriptors to the getters and setters of
 * the generated message class and its Builder. Protobuf's reflective calls such as getField and
 * setField go through these tables. Until this method returns, the fields stay null and that
 * reflection cannot work on these messages.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Fills FriendProtocol's static descriptors once the file descriptor has been built.
 */
final class FriendProtocolDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
    /**
     * Within each pair, the descriptor field is assigned before its table line because the table
     * constructor reads that field; swapping the two lines would pass null to the table.
     */
    @Override
    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        // The root must be stored first, because each following line reads message types back
        // through getDescriptor().
        FriendProtocol.descriptor = root;
        // The indexes 0 to 10 follow the order in which messages are declared in the proto file.
        // Adding or moving a message requires renumbering everything after it.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names in declaration order, used to locate accessors such
        // as getUserId and setRemark. Renaming a proto field breaks this lookup.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_descriptor, new String[]{"UserId", "Sex", "Name", "Image", "Remark"}, FriendProtocol.FriendInfo.class, FriendProtocol.FriendInfo.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(1);
        // The name array must list the descriptor's fields in the same count and order, because
        // the table pairs name i with field i. FriendInfoRequest has a single field, so the array
        // has one entry.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_descriptor, new String[]{"Version"}, FriendProtocol.FriendInfoRequest.class, FriendProtocol.FriendInfoRequest.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(2);
        // Three names here mean the message at index 2 must declare exactly three fields: Result
        // first, Version second and FriendInfos third.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_descriptor, new String[]{"Result", "Version", "FriendInfos"}, FriendProtocol.FriendInfoResponse.class, FriendProtocol.FriendInfoResponse.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(3);
        // Remark comes before UserId here, although FriendInfo lists UserId first; each array
        // follows its own message's field order, not a shared one.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_descriptor, new String[]{"Remark", "UserId"}, FriendProtocol.RemarkUpdateRequest.class, FriendProtocol.RemarkUpdateRequest.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(4);
        // RemarkUpdateResponse repeats Remark and UserId from the request but places Result before
        // them, so Remark sits second here and first in the request.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_descriptor, new String[]{"Result", "Remark", "UserId", "Version"}, FriendProtocol.RemarkUpdateResponse.class, FriendProtocol.RemarkUpdateResponse.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(5);
        // UserIds is a repeated field, so one notify carries a single OnlineStatus for many users.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_descriptor, new String[]{"OnlineStatus", "UserIds"}, FriendProtocol.FriendStatusChangeNotify.class, FriendProtocol.FriendStatusChangeNotify.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(6);
        // FriendApply and FriendsChangeNotify embed FriendInfo, which is index 0, as a nested
        // message.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_descriptor, new String[]{"FriendInfo", "ApplyTime", "OnlineStatus", "Msg"}, FriendProtocol.FriendApply.class, FriendProtocol.FriendApply.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(7);
        // NotifyType is the first name both here and in FriendsChangeNotify at index 10.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_descriptor, new String[]{"NotifyType", "FriendApplys"}, FriendProtocol.FriendApplysNotify.class, FriendProtocol.FriendApplysNotify.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(8);
        // FriendOperRequest and FriendOperResponse both start with OperType and TargetUserId; the
        // response drops Msg and adds Result and Version.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_descriptor, new String[]{"OperType", "TargetUserId", "Msg"}, FriendProtocol.FriendOperRequest.class, FriendProtocol.FriendOperRequest.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(9);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_descriptor, new String[]{"OperType", "TargetUserId", "Result", "Version"}, FriendProtocol.FriendOperResponse.class, FriendProtocol.FriendOperResponse.Builder.class);
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_descriptor = FriendProtocol.getDescriptor().getMessageTypes().get(10);
        // Index 10 is the last message type read here, so a twelfth message in the proto file
        // would need its own pair of lines and matching static fields in FriendProtocol.
        FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_descriptor, new String[]{"NotifyType", "FriendInfo", "Version", "OnlineStatus"}, FriendProtocol.FriendsChangeNotify.class, FriendProtocol.FriendsChangeNotify.Builder.class);
        // Returning null tells protobuf this file registers no extensions.
        return null;
    }
}
