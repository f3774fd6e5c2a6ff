/*
 * Fills RoomProtocol's static descriptor fields once protobuf has built the room protocol's file
 * descriptor and passed it to assignDescriptors. The method records the root. Then, for each of
 * the nineteen message types, it fetches the descriptor by position among the file's top-level
 * messages. It pairs that descriptor with a FieldAccessorTable built from camel-case field names
 * plus the message and builder classes. Reflective field access through GeneratedMessage reads
 * these tables, so reflection on any of these messages needs this method to have run first.
 */
package com.obvora.hall.proto;

final class RoomProtocolDescriptorAssigner implements
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {
        /**
         * Protobuf calls this with the freshly built file descriptor. Every statement below is a
         * side effect on RoomProtocol statics, run top to bottom in a single pass.
         */
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
        com.google.protobuf.Descriptors.FileDescriptor root) {
        // The root is stored before any lookup, and each lookup below reads message types through
        // RoomProtocol.getDescriptor() rather than through the root parameter.
        RoomProtocol.descriptor = root;
        // get(0) relies on SeatInfo being the first top-level message declared in the file,
        // because getMessageTypes lists messages in declaration order. If the proto's messages
        // were reordered without regenerating this code, every index here would bind a class to
        // the wrong descriptor.
        RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(0);
        // FieldAccessorTable finds accessors by prefixing each camel-case name, so "SeatNum" finds
        // getSeatNum on SeatInfo and setSeatNum on its Builder. The names pair with the
        // descriptor's fields by position, so the six entries must follow SeatInfo's field order.
        RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_descriptor,
        new String[] { "SeatNum", "SeatStatus", "IsHost", "IsReady", "PlayerInfo", "GameResultInfo", },
        RoomProtocol.SeatInfo.class, RoomProtocol.SeatInfo.Builder.class);
        // PlayerInfo is second in declaration order, hence index 1, and its three names follow the
        // same camel-case convention.
        RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(1);
        RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_descriptor,
        new String[] { "UserId", "Name", "Image", },
        RoomProtocol.PlayerInfo.class, RoomProtocol.PlayerInfo.Builder.class);
        // Index 2 binds GameResultInfo, and each later block advances the index by one in step
        // with declaration order.
        RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(2);
        RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_descriptor,
        new String[] { "WinNum", "LoseNum", "ExitNum", },
        RoomProtocol.GameResultInfo.class, RoomProtocol.GameResultInfo.Builder.class);
        // RoomInfo at index 3 lists SeatInfos among its fields. That is the same camel-case name
        // that the standalone SeatInfos message at index 10 uses for its only field.
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(3);
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_descriptor,
        new String[] { "RoomId", "RoomType", "SeatInfos", },
        RoomProtocol.RoomInfo.class, RoomProtocol.RoomInfo.Builder.class);
        // From index 4 onward, request and response messages share names such as GameTag and
        // RoomType. Each table resolves those names only against its own message and builder
        // classes, so equal names do not collide.
        RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(4);
        RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_descriptor,
        new String[] { "GameTag", "RoomType", },
        RoomProtocol.CreateRoomRequest.class, RoomProtocol.CreateRoomRequest.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(5);
        RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_descriptor,
        new String[] { "Result", "GameTag", "RoomInfo", },
        RoomProtocol.CreateRoomResponse.class, RoomProtocol.CreateRoomResponse.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(6);
        RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_descriptor,
        new String[] { "GameTag", "RoomType", "RoomId", },
        RoomProtocol.EnterRoomRequest.class, RoomProtocol.EnterRoomRequest.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(7);
        RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_descriptor,
        new String[] { "Result", "GameTag", "RoomInfo", },
        RoomProtocol.EnterRoomResponse.class, RoomProtocol.EnterRoomResponse.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(8);
        RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_descriptor,
        new String[] { "RoomId", },
        RoomProtocol.FollowRoomRequest.class, RoomProtocol.FollowRoomRequest.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(9);
        RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_descriptor,
        new String[] { "Result", "GameTag", "RoomInfo", },
        RoomProtocol.FollowRoomResponse.class, RoomProtocol.FollowRoomResponse.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(10);
        RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_descriptor,
        new String[] { "SeatInfos", },
        RoomProtocol.SeatInfos.class, RoomProtocol.SeatInfos.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(11);
        // LeaveRoomRequest gets an empty names array, which fits only a descriptor with no fields.
        // A table is still built so reflection on this message works as it does on the others.
        RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_descriptor,
        new String[] { },
        RoomProtocol.LeaveRoomRequest.class, RoomProtocol.LeaveRoomRequest.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(12);
        RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_descriptor,
        new String[] { "Result", },
        RoomProtocol.LeaveRoomResponse.class, RoomProtocol.LeaveRoomResponse.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(13);
        RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_descriptor,
        new String[] { "GameTag", },
        RoomProtocol.ChangeRoomRequest.class, RoomProtocol.ChangeRoomRequest.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(14);
        // ChangeRoomResponse lists GameTag, Result, RoomInfo, unlike the Result-first order of the
        // other responses, because each array must mirror its own message's field order.
        RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_descriptor,
        new String[] { "GameTag", "Result", "RoomInfo", },
        RoomProtocol.ChangeRoomResponse.class, RoomProtocol.ChangeRoomResponse.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(15);
        // OpetType is used as written and must match the accessor stem, so the table looks for
        // getOpetType. Renaming one side without the other breaks that lookup.
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_descriptor,
        new String[] { "OpetType", "RoomId", "SeatNum", },
        RoomProtocol.RoomOperRequest.class, RoomProtocol.RoomOperRequest.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(16);
        // RoomOperResponse keeps OpetType and RoomId from the request's names but has Result where
        // the request has SeatNum.
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_descriptor,
        new String[] { "OpetType", "Result", "RoomId", },
        RoomProtocol.RoomOperResponse.class, RoomProtocol.RoomOperResponse.Builder.class);
        RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(17);
        // KickoutAlert, like LeaveRoomRequest, has no field names.
        RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_descriptor,
        new String[] { },
        RoomProtocol.KickoutAlert.class, RoomProtocol.KickoutAlert.Builder.class);
        // Index 18 is the last message type assigned, so the file must declare at least nineteen
        // top-level messages; a descriptor with fewer would make this get throw
        // IndexOutOfBoundsException.
        RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_descriptor =
        RoomProtocol.getDescriptor().getMessageTypes().get(18);
        RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_descriptor,
        new String[] { "Ip", "Port", "GameUrl", "Token", },
        RoomProtocol.GameStartAlert.class, RoomProtocol.GameStartAlert.Builder.class);
        // Returning null tells protobuf that no extension registry comes back from assignment.
        return null;
        }
        }
