package com.obvora.hall.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Game-room messages of the hall connection (hall/RoomProtocol.proto), in protoc 2.4.1 form.
 * RoomProtocolDescriptorAssigner fills the descriptors; RoomTypeMap, RoomResultMap, RoomOperTypeMap and
 * SeatStatusMap are the enums' value maps.
 */
public final class RoomProtocol {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_SeatInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_SeatInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_PlayerInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_PlayerInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_GameResultInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_GameResultInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_RoomInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_RoomInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_CreateRoomRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_CreateRoomRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_CreateRoomResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_CreateRoomResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_EnterRoomRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_EnterRoomRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_EnterRoomResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_EnterRoomResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_FollowRoomRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_FollowRoomRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_FollowRoomResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_FollowRoomResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_SeatInfos_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_SeatInfos_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_LeaveRoomRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_LeaveRoomRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_LeaveRoomResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_LeaveRoomResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_ChangeRoomRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_ChangeRoomRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_ChangeRoomResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_ChangeRoomResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_RoomOperRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_RoomOperRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_RoomOperResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_RoomOperResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_KickoutAlert_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_KickoutAlert_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_GameStartAlert_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_GameStartAlert_fieldAccessorTable;

    private RoomProtocol() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public enum RoomType implements ProtocolMessageEnum {
        NORMAL(0, 1),
        FRIEND(1, 2);

        public static final int NORMAL_VALUE = 1;
        public static final int FRIEND_VALUE = 2;
        private static Internal.EnumLiteMap<RoomProtocol.RoomType> internalValueMap = new RoomTypeMap();
        private static final RoomProtocol.RoomType[] VALUES = new RoomProtocol.RoomType[]{NORMAL, FRIEND};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static RoomProtocol.RoomType valueOf(int value) {
            switch (value) {
                case 1:
                    return NORMAL;
                case 2:
                    return FRIEND;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RoomProtocol.RoomType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RoomProtocol.getDescriptor().getEnumTypes().get(0);
        }

        public static RoomProtocol.RoomType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private RoomType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum RoomResult implements ProtocolMessageEnum {
        SUCCESS(0, 0),
        ERR_NORMAL(1, 1),
        ERR_ROOM_NOT_EXIST(2, 2),
        ERR_ROOM_FULL(3, 3),
        ERR_NOT_HOST(4, 4);

        public static final int SUCCESS_VALUE = 0;
        public static final int ERR_NORMAL_VALUE = 1;
        public static final int ERR_ROOM_NOT_EXIST_VALUE = 2;
        public static final int ERR_ROOM_FULL_VALUE = 3;
        public static final int ERR_NOT_HOST_VALUE = 4;
        private static Internal.EnumLiteMap<RoomProtocol.RoomResult> internalValueMap = new RoomResultMap();
        private static final RoomProtocol.RoomResult[] VALUES = new RoomProtocol.RoomResult[]{SUCCESS, ERR_NORMAL, ERR_ROOM_NOT_EXIST, ERR_ROOM_FULL, ERR_NOT_HOST};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static RoomProtocol.RoomResult valueOf(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERR_NORMAL;
                case 2:
                    return ERR_ROOM_NOT_EXIST;
                case 3:
                    return ERR_ROOM_FULL;
                case 4:
                    return ERR_NOT_HOST;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RoomProtocol.RoomResult> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RoomProtocol.getDescriptor().getEnumTypes().get(1);
        }

        public static RoomProtocol.RoomResult valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private RoomResult(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum RoomOperType implements ProtocolMessageEnum {
        SIT(0, 1),
        STAND(1, 2),
        READY(2, 3),
        CANCEL_READY(3, 4),
        KICK(4, 5),
        START(5, 6);

        public static final int SIT_VALUE = 1;
        public static final int STAND_VALUE = 2;
        public static final int READY_VALUE = 3;
        public static final int CANCEL_READY_VALUE = 4;
        public static final int KICK_VALUE = 5;
        public static final int START_VALUE = 6;
        private static Internal.EnumLiteMap<RoomProtocol.RoomOperType> internalValueMap = new RoomOperTypeMap();
        private static final RoomProtocol.RoomOperType[] VALUES = new RoomProtocol.RoomOperType[]{SIT, STAND, READY, CANCEL_READY, KICK, START};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static RoomProtocol.RoomOperType valueOf(int value) {
            switch (value) {
                case 1:
                    return SIT;
                case 2:
                    return STAND;
                case 3:
                    return READY;
                case 4:
                    return CANCEL_READY;
                case 5:
                    return KICK;
                case 6:
                    return START;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RoomProtocol.RoomOperType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RoomProtocol.getDescriptor().getEnumTypes().get(2);
        }

        public static RoomProtocol.RoomOperType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private RoomOperType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum SeatStatus implements ProtocolMessageEnum {
        EMPTY(0, 0),
        USED(1, 1),
        CLOSED(2, 2);

        public static final int EMPTY_VALUE = 0;
        public static final int USED_VALUE = 1;
        public static final int CLOSED_VALUE = 2;
        private static Internal.EnumLiteMap<RoomProtocol.SeatStatus> internalValueMap = new SeatStatusMap();
        private static final RoomProtocol.SeatStatus[] VALUES = new RoomProtocol.SeatStatus[]{EMPTY, USED, CLOSED};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static RoomProtocol.SeatStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return EMPTY;
                case 1:
                    return USED;
                case 2:
                    return CLOSED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RoomProtocol.SeatStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RoomProtocol.getDescriptor().getEnumTypes().get(3);
        }

        public static RoomProtocol.SeatStatus valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private SeatStatus(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public interface SeatInfoOrBuilder extends MessageOrBuilder {
        boolean hasSeatNum();

        int getSeatNum();

        boolean hasSeatStatus();

        RoomProtocol.SeatStatus getSeatStatus();

        boolean hasIsHost();

        boolean getIsHost();

        boolean hasIsReady();

        boolean getIsReady();

        boolean hasPlayerInfo();

        RoomProtocol.PlayerInfo getPlayerInfo();

        RoomProtocol.PlayerInfoOrBuilder getPlayerInfoOrBuilder();

        boolean hasGameResultInfo();

        RoomProtocol.GameResultInfo getGameResultInfo();

        RoomProtocol.GameResultInfoOrBuilder getGameResultInfoOrBuilder();
    }

    public static final class SeatInfo extends GeneratedMessage implements RoomProtocol.SeatInfoOrBuilder {
        private static final RoomProtocol.SeatInfo defaultInstance;
        public static final int SEATNUM_FIELD_NUMBER = 1;
        private int seatNum_;
        public static final int SEATSTATUS_FIELD_NUMBER = 2;
        private RoomProtocol.SeatStatus seatStatus_;
        public static final int ISHOST_FIELD_NUMBER = 3;
        private boolean isHost_;
        public static final int ISREADY_FIELD_NUMBER = 4;
        private boolean isReady_;
        public static final int PLAYERINFO_FIELD_NUMBER = 5;
        private RoomProtocol.PlayerInfo playerInfo_;
        public static final int GAMERESULTINFO_FIELD_NUMBER = 6;
        private RoomProtocol.GameResultInfo gameResultInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private SeatInfo(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private SeatInfo(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.SeatInfo getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.SeatInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_fieldAccessorTable;
        }

        public boolean hasSeatNum() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getSeatNum() {
            return this.seatNum_;
        }

        public boolean hasSeatStatus() {
            return (this.bitField0_ & 2) == 2;
        }

        public RoomProtocol.SeatStatus getSeatStatus() {
            return this.seatStatus_;
        }

        public boolean hasIsHost() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean getIsHost() {
            return this.isHost_;
        }

        public boolean hasIsReady() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean getIsReady() {
            return this.isReady_;
        }

        public boolean hasPlayerInfo() {
            return (this.bitField0_ & 16) == 16;
        }

        public RoomProtocol.PlayerInfo getPlayerInfo() {
            return this.playerInfo_;
        }

        public RoomProtocol.PlayerInfoOrBuilder getPlayerInfoOrBuilder() {
            return this.playerInfo_;
        }

        public boolean hasGameResultInfo() {
            return (this.bitField0_ & 32) == 32;
        }

        public RoomProtocol.GameResultInfo getGameResultInfo() {
            return this.gameResultInfo_;
        }

        public RoomProtocol.GameResultInfoOrBuilder getGameResultInfoOrBuilder() {
            return this.gameResultInfo_;
        }

        private void initFields() {
            this.seatNum_ = 0;
            this.seatStatus_ = RoomProtocol.SeatStatus.EMPTY;
            this.isHost_ = false;
            this.isReady_ = false;
            this.playerInfo_ = RoomProtocol.PlayerInfo.getDefaultInstance();
            this.gameResultInfo_ = RoomProtocol.GameResultInfo.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.seatNum_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.seatStatus_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.isHost_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBool(4, this.isReady_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(5, this.playerInfo_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeMessage(6, this.gameResultInfo_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.seatNum_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.seatStatus_.getNumber());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, this.isHost_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBoolSize(4, this.isReady_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeMessageSize(5, this.playerInfo_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeMessageSize(6, this.gameResultInfo_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.SeatInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.SeatInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.SeatInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.SeatInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.SeatInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.SeatInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfo.Builder newBuilder() {
            return RoomProtocol.SeatInfo.Builder.create();
        }

        public RoomProtocol.SeatInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.SeatInfo.Builder newBuilder(RoomProtocol.SeatInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.SeatInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.SeatInfo(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.SeatInfo.Builder> implements RoomProtocol.SeatInfoOrBuilder {
            private int bitField0_;
            private int seatNum_;
            private RoomProtocol.SeatStatus seatStatus_;
            private boolean isHost_;
            private boolean isReady_;
            private RoomProtocol.PlayerInfo playerInfo_;
            private SingleFieldBuilder<RoomProtocol.PlayerInfo, RoomProtocol.PlayerInfo.Builder, RoomProtocol.PlayerInfoOrBuilder> playerInfoBuilder_;
            private RoomProtocol.GameResultInfo gameResultInfo_;
            private SingleFieldBuilder<RoomProtocol.GameResultInfo, RoomProtocol.GameResultInfo.Builder, RoomProtocol.GameResultInfoOrBuilder> gameResultInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfo_fieldAccessorTable;
            }

            private Builder() {
                this.seatNum_ = 0;
                this.seatStatus_ = RoomProtocol.SeatStatus.EMPTY;
                this.isHost_ = false;
                this.isReady_ = false;
                this.playerInfo_ = RoomProtocol.PlayerInfo.getDefaultInstance();
                this.gameResultInfo_ = RoomProtocol.GameResultInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.seatNum_ = 0;
                this.seatStatus_ = RoomProtocol.SeatStatus.EMPTY;
                this.isHost_ = false;
                this.isReady_ = false;
                this.playerInfo_ = RoomProtocol.PlayerInfo.getDefaultInstance();
                this.gameResultInfo_ = RoomProtocol.GameResultInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.SeatInfo.alwaysUseFieldBuilders) {
                    this.getPlayerInfoFieldBuilder();
                    this.getGameResultInfoFieldBuilder();
                }

            }

            private static RoomProtocol.SeatInfo.Builder create() {
                return new RoomProtocol.SeatInfo.Builder();
            }

            public RoomProtocol.SeatInfo.Builder clear() {
                super.clear();
                this.seatNum_ = 0;
                this.bitField0_ &= -2;
                this.seatStatus_ = RoomProtocol.SeatStatus.EMPTY;
                this.bitField0_ &= -3;
                this.isHost_ = false;
                this.bitField0_ &= -5;
                this.isReady_ = false;
                this.bitField0_ &= -9;
                if (this.playerInfoBuilder_ == null) {
                    this.playerInfo_ = RoomProtocol.PlayerInfo.getDefaultInstance();
                } else {
                    this.playerInfoBuilder_.clear();
                }

                this.bitField0_ &= -17;
                if (this.gameResultInfoBuilder_ == null) {
                    this.gameResultInfo_ = RoomProtocol.GameResultInfo.getDefaultInstance();
                } else {
                    this.gameResultInfoBuilder_.clear();
                }

                this.bitField0_ &= -33;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.SeatInfo.getDescriptor();
            }

            public RoomProtocol.SeatInfo getDefaultInstanceForType() {
                return RoomProtocol.SeatInfo.getDefaultInstance();
            }

            public RoomProtocol.SeatInfo build() {
                RoomProtocol.SeatInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.SeatInfo buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.SeatInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.SeatInfo buildPartial() {
                RoomProtocol.SeatInfo result = new RoomProtocol.SeatInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.seatNum_ = this.seatNum_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.seatStatus_ = this.seatStatus_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.isHost_ = this.isHost_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.isReady_ = this.isReady_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                if (this.playerInfoBuilder_ == null) {
                    result.playerInfo_ = this.playerInfo_;
                } else {
                    result.playerInfo_ = this.playerInfoBuilder_.build();
                }

                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                if (this.gameResultInfoBuilder_ == null) {
                    result.gameResultInfo_ = this.gameResultInfo_;
                } else {
                    result.gameResultInfo_ = this.gameResultInfoBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.SeatInfo.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.SeatInfo ? this.mergeFrom((RoomProtocol.SeatInfo) other) : super.mergeFrom(other);
            }

            public RoomProtocol.SeatInfo.Builder mergeFrom(RoomProtocol.SeatInfo other) {
                if (other == RoomProtocol.SeatInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSeatNum()) {
                        this.setSeatNum(other.getSeatNum());
                    }

                    if (other.hasSeatStatus()) {
                        this.setSeatStatus(other.getSeatStatus());
                    }

                    if (other.hasIsHost()) {
                        this.setIsHost(other.getIsHost());
                    }

                    if (other.hasIsReady()) {
                        this.setIsReady(other.getIsReady());
                    }

                    if (other.hasPlayerInfo()) {
                        this.mergePlayerInfo(other.getPlayerInfo());
                    }

                    if (other.hasGameResultInfo()) {
                        this.mergeGameResultInfo(other.getGameResultInfo());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.SeatInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            this.bitField0_ |= 1;
                            this.seatNum_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            RoomProtocol.SeatStatus value = RoomProtocol.SeatStatus.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.seatStatus_ = value;
                            }
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.isHost_ = input.readBool();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.isReady_ = input.readBool();
                            break;
                        }
                        case 42: {
                            RoomProtocol.PlayerInfo.Builder subBuilder = RoomProtocol.PlayerInfo.newBuilder();
                            if (this.hasPlayerInfo()) {
                                subBuilder.mergeFrom(this.getPlayerInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setPlayerInfo(subBuilder.buildPartial());
                            break;
                        }
                        case 50: {
                            RoomProtocol.GameResultInfo.Builder subBuilder = RoomProtocol.GameResultInfo.newBuilder();
                            if (this.hasGameResultInfo()) {
                                subBuilder.mergeFrom(this.getGameResultInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setGameResultInfo(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasSeatNum() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getSeatNum() {
                return this.seatNum_;
            }

            public RoomProtocol.SeatInfo.Builder setSeatNum(int value) {
                this.bitField0_ |= 1;
                this.seatNum_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.SeatInfo.Builder clearSeatNum() {
                this.bitField0_ &= -2;
                this.seatNum_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasSeatStatus() {
                return (this.bitField0_ & 2) == 2;
            }

            public RoomProtocol.SeatStatus getSeatStatus() {
                return this.seatStatus_;
            }

            public RoomProtocol.SeatInfo.Builder setSeatStatus(RoomProtocol.SeatStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.seatStatus_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.SeatInfo.Builder clearSeatStatus() {
                this.bitField0_ &= -3;
                this.seatStatus_ = RoomProtocol.SeatStatus.EMPTY;
                this.onChanged();
                return this;
            }

            public boolean hasIsHost() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean getIsHost() {
                return this.isHost_;
            }

            public RoomProtocol.SeatInfo.Builder setIsHost(boolean value) {
                this.bitField0_ |= 4;
                this.isHost_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.SeatInfo.Builder clearIsHost() {
                this.bitField0_ &= -5;
                this.isHost_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasIsReady() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean getIsReady() {
                return this.isReady_;
            }

            public RoomProtocol.SeatInfo.Builder setIsReady(boolean value) {
                this.bitField0_ |= 8;
                this.isReady_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.SeatInfo.Builder clearIsReady() {
                this.bitField0_ &= -9;
                this.isReady_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasPlayerInfo() {
                return (this.bitField0_ & 16) == 16;
            }

            public RoomProtocol.PlayerInfo getPlayerInfo() {
                return this.playerInfoBuilder_ == null ? this.playerInfo_ : this.playerInfoBuilder_.getMessage();
            }

            public RoomProtocol.SeatInfo.Builder setPlayerInfo(RoomProtocol.PlayerInfo value) {
                if (this.playerInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.playerInfo_ = value;
                    this.onChanged();
                } else {
                    this.playerInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder setPlayerInfo(RoomProtocol.PlayerInfo.Builder builderForValue) {
                if (this.playerInfoBuilder_ == null) {
                    this.playerInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.playerInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 16;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder mergePlayerInfo(RoomProtocol.PlayerInfo value) {
                if (this.playerInfoBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 16 && this.playerInfo_ != RoomProtocol.PlayerInfo.getDefaultInstance()) {
                        this.playerInfo_ = RoomProtocol.PlayerInfo.newBuilder(this.playerInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.playerInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.playerInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder clearPlayerInfo() {
                if (this.playerInfoBuilder_ == null) {
                    this.playerInfo_ = RoomProtocol.PlayerInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.playerInfoBuilder_.clear();
                }

                this.bitField0_ &= -17;
                return this;
            }

            public RoomProtocol.PlayerInfo.Builder getPlayerInfoBuilder() {
                this.bitField0_ |= 16;
                this.onChanged();
                return this.getPlayerInfoFieldBuilder().getBuilder();
            }

            public RoomProtocol.PlayerInfoOrBuilder getPlayerInfoOrBuilder() {
                return this.playerInfoBuilder_ != null ? this.playerInfoBuilder_.getMessageOrBuilder() : this.playerInfo_;
            }

            private SingleFieldBuilder<RoomProtocol.PlayerInfo, RoomProtocol.PlayerInfo.Builder, RoomProtocol.PlayerInfoOrBuilder> getPlayerInfoFieldBuilder() {
                if (this.playerInfoBuilder_ == null) {
                    this.playerInfoBuilder_ = new SingleFieldBuilder<RoomProtocol.PlayerInfo, RoomProtocol.PlayerInfo.Builder, RoomProtocol.PlayerInfoOrBuilder>(this.playerInfo_, this.getParentForChildren(), this.isClean());
                    this.playerInfo_ = null;
                }

                return this.playerInfoBuilder_;
            }

            public boolean hasGameResultInfo() {
                return (this.bitField0_ & 32) == 32;
            }

            public RoomProtocol.GameResultInfo getGameResultInfo() {
                return this.gameResultInfoBuilder_ == null ? this.gameResultInfo_ : this.gameResultInfoBuilder_.getMessage();
            }

            public RoomProtocol.SeatInfo.Builder setGameResultInfo(RoomProtocol.GameResultInfo value) {
                if (this.gameResultInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.gameResultInfo_ = value;
                    this.onChanged();
                } else {
                    this.gameResultInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder setGameResultInfo(RoomProtocol.GameResultInfo.Builder builderForValue) {
                if (this.gameResultInfoBuilder_ == null) {
                    this.gameResultInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.gameResultInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 32;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder mergeGameResultInfo(RoomProtocol.GameResultInfo value) {
                if (this.gameResultInfoBuilder_ == null) {
                    if ((this.bitField0_ & 32) == 32 && this.gameResultInfo_ != RoomProtocol.GameResultInfo.getDefaultInstance()) {
                        this.gameResultInfo_ = RoomProtocol.GameResultInfo.newBuilder(this.gameResultInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.gameResultInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.gameResultInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            public RoomProtocol.SeatInfo.Builder clearGameResultInfo() {
                if (this.gameResultInfoBuilder_ == null) {
                    this.gameResultInfo_ = RoomProtocol.GameResultInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.gameResultInfoBuilder_.clear();
                }

                this.bitField0_ &= -33;
                return this;
            }

            public RoomProtocol.GameResultInfo.Builder getGameResultInfoBuilder() {
                this.bitField0_ |= 32;
                this.onChanged();
                return this.getGameResultInfoFieldBuilder().getBuilder();
            }

            public RoomProtocol.GameResultInfoOrBuilder getGameResultInfoOrBuilder() {
                return this.gameResultInfoBuilder_ != null ? this.gameResultInfoBuilder_.getMessageOrBuilder() : this.gameResultInfo_;
            }

            private SingleFieldBuilder<RoomProtocol.GameResultInfo, RoomProtocol.GameResultInfo.Builder, RoomProtocol.GameResultInfoOrBuilder> getGameResultInfoFieldBuilder() {
                if (this.gameResultInfoBuilder_ == null) {
                    this.gameResultInfoBuilder_ = new SingleFieldBuilder<RoomProtocol.GameResultInfo, RoomProtocol.GameResultInfo.Builder, RoomProtocol.GameResultInfoOrBuilder>(this.gameResultInfo_, this.getParentForChildren(), this.isClean());
                    this.gameResultInfo_ = null;
                }

                return this.gameResultInfoBuilder_;
            }
        }
    }

    public interface PlayerInfoOrBuilder extends MessageOrBuilder {
        boolean hasUserId();

        String getUserId();

        boolean hasName();

        String getName();

        boolean hasImage();

        String getImage();
    }

    public static final class PlayerInfo extends GeneratedMessage implements RoomProtocol.PlayerInfoOrBuilder {
        private static final RoomProtocol.PlayerInfo defaultInstance;
        public static final int USERID_FIELD_NUMBER = 1;
        private Object userId_;
        public static final int NAME_FIELD_NUMBER = 2;
        private Object name_;
        public static final int IMAGE_FIELD_NUMBER = 3;
        private Object image_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private PlayerInfo(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private PlayerInfo(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.PlayerInfo getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.PlayerInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_fieldAccessorTable;
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getUserId() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.userId_ = s;
                }

                return s;
            }
        }

        private ByteString getUserIdBytes() {
            Object ref = this.userId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasName() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.name_ = s;
                }

                return s;
            }
        }

        private ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasImage() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getImage() {
            Object ref = this.image_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.image_ = s;
                }

                return s;
            }
        }

        private ByteString getImageBytes() {
            Object ref = this.image_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.image_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.userId_ = "";
            this.name_ = "";
            this.image_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getUserIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getNameBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getImageBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getUserIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getNameBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getImageBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.PlayerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.PlayerInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.PlayerInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.PlayerInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.PlayerInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.PlayerInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.PlayerInfo.Builder newBuilder() {
            return RoomProtocol.PlayerInfo.Builder.create();
        }

        public RoomProtocol.PlayerInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.PlayerInfo.Builder newBuilder(RoomProtocol.PlayerInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.PlayerInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.PlayerInfo(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.PlayerInfo.Builder> implements RoomProtocol.PlayerInfoOrBuilder {
            private int bitField0_;
            private Object userId_;
            private Object name_;
            private Object image_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_PlayerInfo_fieldAccessorTable;
            }

            private Builder() {
                this.userId_ = "";
                this.name_ = "";
                this.image_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.userId_ = "";
                this.name_ = "";
                this.image_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.PlayerInfo.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.PlayerInfo.Builder create() {
                return new RoomProtocol.PlayerInfo.Builder();
            }

            public RoomProtocol.PlayerInfo.Builder clear() {
                super.clear();
                this.userId_ = "";
                this.bitField0_ &= -2;
                this.name_ = "";
                this.bitField0_ &= -3;
                this.image_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.PlayerInfo.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.PlayerInfo.getDescriptor();
            }

            public RoomProtocol.PlayerInfo getDefaultInstanceForType() {
                return RoomProtocol.PlayerInfo.getDefaultInstance();
            }

            public RoomProtocol.PlayerInfo build() {
                RoomProtocol.PlayerInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.PlayerInfo buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.PlayerInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.PlayerInfo buildPartial() {
                RoomProtocol.PlayerInfo result = new RoomProtocol.PlayerInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.userId_ = this.userId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.name_ = this.name_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.image_ = this.image_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.PlayerInfo.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.PlayerInfo ? this.mergeFrom((RoomProtocol.PlayerInfo) other) : super.mergeFrom(other);
            }

            public RoomProtocol.PlayerInfo.Builder mergeFrom(RoomProtocol.PlayerInfo other) {
                if (other == RoomProtocol.PlayerInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.hasName()) {
                        this.setName(other.getName());
                    }

                    if (other.hasImage()) {
                        this.setImage(other.getImage());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.PlayerInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.userId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.name_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.image_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasUserId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getUserId() {
                Object ref = this.userId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.userId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.PlayerInfo.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.userId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.PlayerInfo.Builder clearUserId() {
                this.bitField0_ &= -2;
                this.userId_ = RoomProtocol.PlayerInfo.getDefaultInstance().getUserId();
                this.onChanged();
                return this;
            }

            void setUserId(ByteString value) {
                this.bitField0_ |= 1;
                this.userId_ = value;
                this.onChanged();
            }

            public boolean hasName() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getName() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.PlayerInfo.Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.PlayerInfo.Builder clearName() {
                this.bitField0_ &= -3;
                this.name_ = RoomProtocol.PlayerInfo.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            void setName(ByteString value) {
                this.bitField0_ |= 2;
                this.name_ = value;
                this.onChanged();
            }

            public boolean hasImage() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getImage() {
                Object ref = this.image_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.image_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.PlayerInfo.Builder setImage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.image_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.PlayerInfo.Builder clearImage() {
                this.bitField0_ &= -5;
                this.image_ = RoomProtocol.PlayerInfo.getDefaultInstance().getImage();
                this.onChanged();
                return this;
            }

            void setImage(ByteString value) {
                this.bitField0_ |= 4;
                this.image_ = value;
                this.onChanged();
            }
        }
    }

    public interface GameResultInfoOrBuilder extends MessageOrBuilder {
        boolean hasWinNum();

        int getWinNum();

        boolean hasLoseNum();

        int getLoseNum();

        boolean hasExitNum();

        int getExitNum();
    }

    public static final class GameResultInfo extends GeneratedMessage implements RoomProtocol.GameResultInfoOrBuilder {
        private static final RoomProtocol.GameResultInfo defaultInstance;
        public static final int WINNUM_FIELD_NUMBER = 1;
        private int winNum_;
        public static final int LOSENUM_FIELD_NUMBER = 2;
        private int loseNum_;
        public static final int EXITNUM_FIELD_NUMBER = 3;
        private int exitNum_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private GameResultInfo(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private GameResultInfo(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.GameResultInfo getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.GameResultInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_fieldAccessorTable;
        }

        public boolean hasWinNum() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getWinNum() {
            return this.winNum_;
        }

        public boolean hasLoseNum() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getLoseNum() {
            return this.loseNum_;
        }

        public boolean hasExitNum() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getExitNum() {
            return this.exitNum_;
        }

        private void initFields() {
            this.winNum_ = 0;
            this.loseNum_ = 0;
            this.exitNum_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.winNum_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.loseNum_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.exitNum_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.winNum_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.loseNum_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.exitNum_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.GameResultInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.GameResultInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.GameResultInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.GameResultInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.GameResultInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.GameResultInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameResultInfo.Builder newBuilder() {
            return RoomProtocol.GameResultInfo.Builder.create();
        }

        public RoomProtocol.GameResultInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.GameResultInfo.Builder newBuilder(RoomProtocol.GameResultInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.GameResultInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.GameResultInfo(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.GameResultInfo.Builder> implements RoomProtocol.GameResultInfoOrBuilder {
            private int bitField0_;
            private int winNum_;
            private int loseNum_;
            private int exitNum_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_GameResultInfo_fieldAccessorTable;
            }

            private Builder() {
                this.winNum_ = 0;
                this.loseNum_ = 0;
                this.exitNum_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.winNum_ = 0;
                this.loseNum_ = 0;
                this.exitNum_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.GameResultInfo.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.GameResultInfo.Builder create() {
                return new RoomProtocol.GameResultInfo.Builder();
            }

            public RoomProtocol.GameResultInfo.Builder clear() {
                super.clear();
                this.winNum_ = 0;
                this.bitField0_ &= -2;
                this.loseNum_ = 0;
                this.bitField0_ &= -3;
                this.exitNum_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.GameResultInfo.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.GameResultInfo.getDescriptor();
            }

            public RoomProtocol.GameResultInfo getDefaultInstanceForType() {
                return RoomProtocol.GameResultInfo.getDefaultInstance();
            }

            public RoomProtocol.GameResultInfo build() {
                RoomProtocol.GameResultInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.GameResultInfo buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.GameResultInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.GameResultInfo buildPartial() {
                RoomProtocol.GameResultInfo result = new RoomProtocol.GameResultInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.winNum_ = this.winNum_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.loseNum_ = this.loseNum_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.exitNum_ = this.exitNum_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.GameResultInfo.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.GameResultInfo ? this.mergeFrom((RoomProtocol.GameResultInfo) other) : super.mergeFrom(other);
            }

            public RoomProtocol.GameResultInfo.Builder mergeFrom(RoomProtocol.GameResultInfo other) {
                if (other == RoomProtocol.GameResultInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasWinNum()) {
                        this.setWinNum(other.getWinNum());
                    }

                    if (other.hasLoseNum()) {
                        this.setLoseNum(other.getLoseNum());
                    }

                    if (other.hasExitNum()) {
                        this.setExitNum(other.getExitNum());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.GameResultInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            this.bitField0_ |= 1;
                            this.winNum_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.loseNum_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.exitNum_ = input.readInt32();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasWinNum() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getWinNum() {
                return this.winNum_;
            }

            public RoomProtocol.GameResultInfo.Builder setWinNum(int value) {
                this.bitField0_ |= 1;
                this.winNum_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.GameResultInfo.Builder clearWinNum() {
                this.bitField0_ &= -2;
                this.winNum_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasLoseNum() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getLoseNum() {
                return this.loseNum_;
            }

            public RoomProtocol.GameResultInfo.Builder setLoseNum(int value) {
                this.bitField0_ |= 2;
                this.loseNum_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.GameResultInfo.Builder clearLoseNum() {
                this.bitField0_ &= -3;
                this.loseNum_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasExitNum() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getExitNum() {
                return this.exitNum_;
            }

            public RoomProtocol.GameResultInfo.Builder setExitNum(int value) {
                this.bitField0_ |= 4;
                this.exitNum_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.GameResultInfo.Builder clearExitNum() {
                this.bitField0_ &= -5;
                this.exitNum_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    public interface RoomInfoOrBuilder extends MessageOrBuilder {
        boolean hasRoomId();

        String getRoomId();

        boolean hasRoomType();

        RoomProtocol.RoomType getRoomType();

        List<RoomProtocol.SeatInfo> getSeatInfosList();

        RoomProtocol.SeatInfo getSeatInfos(int index);

        int getSeatInfosCount();

        List<? extends RoomProtocol.SeatInfoOrBuilder> getSeatInfosOrBuilderList();

        RoomProtocol.SeatInfoOrBuilder getSeatInfosOrBuilder(int index);
    }

    public static final class RoomInfo extends GeneratedMessage implements RoomProtocol.RoomInfoOrBuilder {
        private static final RoomProtocol.RoomInfo defaultInstance;
        public static final int ROOMID_FIELD_NUMBER = 1;
        private Object roomId_;
        public static final int ROOMTYPE_FIELD_NUMBER = 2;
        private RoomProtocol.RoomType roomType_;
        public static final int SEATINFOS_FIELD_NUMBER = 3;
        private List<RoomProtocol.SeatInfo> seatInfos_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private RoomInfo(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private RoomInfo(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.RoomInfo getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.RoomInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_fieldAccessorTable;
        }

        public boolean hasRoomId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.roomId_ = s;
                }

                return s;
            }
        }

        private ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRoomType() {
            return (this.bitField0_ & 2) == 2;
        }

        public RoomProtocol.RoomType getRoomType() {
            return this.roomType_;
        }

        public List<RoomProtocol.SeatInfo> getSeatInfosList() {
            return this.seatInfos_;
        }

        public int getSeatInfosCount() {
            return this.seatInfos_.size();
        }

        public RoomProtocol.SeatInfo getSeatInfos(int index) {
            return this.seatInfos_.get(index);
        }

        public List<? extends RoomProtocol.SeatInfoOrBuilder> getSeatInfosOrBuilderList() {
            return this.seatInfos_;
        }

        public RoomProtocol.SeatInfoOrBuilder getSeatInfosOrBuilder(int index) {
            return this.seatInfos_.get(index);
        }

        private void initFields() {
            this.roomId_ = "";
            this.roomType_ = RoomProtocol.RoomType.NORMAL;
            this.seatInfos_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getRoomIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.roomType_.getNumber());
            }

            for (int i = 0; i < this.seatInfos_.size(); ++i) {
                output.writeMessage(3, this.seatInfos_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getRoomIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.roomType_.getNumber());
                }

                for (int i = 0; i < this.seatInfos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(3, this.seatInfos_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.RoomInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.RoomInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.RoomInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.RoomInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.RoomInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.RoomInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomInfo.Builder newBuilder() {
            return RoomProtocol.RoomInfo.Builder.create();
        }

        public RoomProtocol.RoomInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.RoomInfo.Builder newBuilder(RoomProtocol.RoomInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.RoomInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.RoomInfo(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.RoomInfo.Builder> implements RoomProtocol.RoomInfoOrBuilder {
            private int bitField0_;
            private Object roomId_;
            private RoomProtocol.RoomType roomType_;
            private List<RoomProtocol.SeatInfo> seatInfos_;
            private RepeatedFieldBuilder<RoomProtocol.SeatInfo, RoomProtocol.SeatInfo.Builder, RoomProtocol.SeatInfoOrBuilder> seatInfosBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_RoomInfo_fieldAccessorTable;
            }

            private Builder() {
                this.roomId_ = "";
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.seatInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.seatInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.RoomInfo.alwaysUseFieldBuilders) {
                    this.getSeatInfosFieldBuilder();
                }

            }

            private static RoomProtocol.RoomInfo.Builder create() {
                return new RoomProtocol.RoomInfo.Builder();
            }

            public RoomProtocol.RoomInfo.Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.bitField0_ &= -2;
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.bitField0_ &= -3;
                if (this.seatInfosBuilder_ == null) {
                    this.seatInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.seatInfosBuilder_.clear();
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.RoomInfo.getDescriptor();
            }

            public RoomProtocol.RoomInfo getDefaultInstanceForType() {
                return RoomProtocol.RoomInfo.getDefaultInstance();
            }

            public RoomProtocol.RoomInfo build() {
                RoomProtocol.RoomInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.RoomInfo buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.RoomInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.RoomInfo buildPartial() {
                RoomProtocol.RoomInfo result = new RoomProtocol.RoomInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.roomId_ = this.roomId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.roomType_ = this.roomType_;
                if (this.seatInfosBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.seatInfos_ = Collections.unmodifiableList(this.seatInfos_);
                        this.bitField0_ &= -5;
                    }

                    result.seatInfos_ = this.seatInfos_;
                } else {
                    result.seatInfos_ = this.seatInfosBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.RoomInfo.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.RoomInfo ? this.mergeFrom((RoomProtocol.RoomInfo) other) : super.mergeFrom(other);
            }

            public RoomProtocol.RoomInfo.Builder mergeFrom(RoomProtocol.RoomInfo other) {
                if (other == RoomProtocol.RoomInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    if (other.hasRoomType()) {
                        this.setRoomType(other.getRoomType());
                    }

                    if (this.seatInfosBuilder_ == null) {
                        if (!other.seatInfos_.isEmpty()) {
                            if (this.seatInfos_.isEmpty()) {
                                this.seatInfos_ = other.seatInfos_;
                                this.bitField0_ &= -5;
                            } else {
                                this.ensureSeatInfosIsMutable();
                                this.seatInfos_.addAll(other.seatInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.seatInfos_.isEmpty()) {
                        if (this.seatInfosBuilder_.isEmpty()) {
                            this.seatInfosBuilder_.dispose();
                            this.seatInfosBuilder_ = null;
                            this.seatInfos_ = other.seatInfos_;
                            this.bitField0_ &= -5;
                            this.seatInfosBuilder_ = RoomProtocol.RoomInfo.alwaysUseFieldBuilders ? this.getSeatInfosFieldBuilder() : null;
                        } else {
                            this.seatInfosBuilder_.addAllMessages(other.seatInfos_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.RoomInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.roomId_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomType value = RoomProtocol.RoomType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.roomType_ = value;
                            }
                            break;
                        }
                        case 26: {
                            RoomProtocol.SeatInfo.Builder subBuilder = RoomProtocol.SeatInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            this.addSeatInfos(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasRoomId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getRoomId() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.RoomInfo.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomInfo.Builder clearRoomId() {
                this.bitField0_ &= -2;
                this.roomId_ = RoomProtocol.RoomInfo.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            void setRoomId(ByteString value) {
                this.bitField0_ |= 1;
                this.roomId_ = value;
                this.onChanged();
            }

            public boolean hasRoomType() {
                return (this.bitField0_ & 2) == 2;
            }

            public RoomProtocol.RoomType getRoomType() {
                return this.roomType_;
            }

            public RoomProtocol.RoomInfo.Builder setRoomType(RoomProtocol.RoomType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.roomType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomInfo.Builder clearRoomType() {
                this.bitField0_ &= -3;
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.onChanged();
                return this;
            }

            private void ensureSeatInfosIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.seatInfos_ = new ArrayList<RoomProtocol.SeatInfo>(this.seatInfos_);
                    this.bitField0_ |= 4;
                }

            }

            public List<RoomProtocol.SeatInfo> getSeatInfosList() {
                return this.seatInfosBuilder_ == null ? Collections.unmodifiableList(this.seatInfos_) : this.seatInfosBuilder_.getMessageList();
            }

            public int getSeatInfosCount() {
                return this.seatInfosBuilder_ == null ? this.seatInfos_.size() : this.seatInfosBuilder_.getCount();
            }

            public RoomProtocol.SeatInfo getSeatInfos(int index) {
                return this.seatInfosBuilder_ == null ? this.seatInfos_.get(index) : this.seatInfosBuilder_.getMessage(index);
            }

            public RoomProtocol.RoomInfo.Builder setSeatInfos(int index, RoomProtocol.SeatInfo value) {
                if (this.seatInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder addSeatInfos(RoomProtocol.SeatInfo value) {
                if (this.seatInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.add(value);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addMessage(value);
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder addSeatInfos(int index, RoomProtocol.SeatInfo value) {
                if (this.seatInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder setSeatInfos(int index, RoomProtocol.SeatInfo.Builder builderForValue) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder addSeatInfos(RoomProtocol.SeatInfo.Builder builderForValue) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder addAllSeatInfos(Iterable<? extends RoomProtocol.SeatInfo> values) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.seatInfos_);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder clearSeatInfos() {
                if (this.seatInfosBuilder_ == null) {
                    this.seatInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.clear();
                }

                return this;
            }

            public RoomProtocol.RoomInfo.Builder removeSeatInfos(int index) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.remove(index);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.remove(index);
                }

                return this;
            }

            public RoomProtocol.SeatInfo.Builder getSeatInfosBuilder(int index) {
                return this.getSeatInfosFieldBuilder().getBuilder(index);
            }

            public RoomProtocol.SeatInfoOrBuilder getSeatInfosOrBuilder(int index) {
                return this.seatInfosBuilder_ == null ? this.seatInfos_.get(index) : this.seatInfosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends RoomProtocol.SeatInfoOrBuilder> getSeatInfosOrBuilderList() {
                return this.seatInfosBuilder_ != null ? this.seatInfosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.seatInfos_);
            }

            public RoomProtocol.SeatInfo.Builder addSeatInfosBuilder() {
                return this.getSeatInfosFieldBuilder().addBuilder(RoomProtocol.SeatInfo.getDefaultInstance());
            }

            public RoomProtocol.SeatInfo.Builder addSeatInfosBuilder(int index) {
                return this.getSeatInfosFieldBuilder().addBuilder(index, RoomProtocol.SeatInfo.getDefaultInstance());
            }

            public List<RoomProtocol.SeatInfo.Builder> getSeatInfosBuilderList() {
                return this.getSeatInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<RoomProtocol.SeatInfo, RoomProtocol.SeatInfo.Builder, RoomProtocol.SeatInfoOrBuilder> getSeatInfosFieldBuilder() {
                if (this.seatInfosBuilder_ == null) {
                    this.seatInfosBuilder_ = new RepeatedFieldBuilder<RoomProtocol.SeatInfo, RoomProtocol.SeatInfo.Builder, RoomProtocol.SeatInfoOrBuilder>(this.seatInfos_, (this.bitField0_ & 4) == 4, this.getParentForChildren(), this.isClean());
                    this.seatInfos_ = null;
                }

                return this.seatInfosBuilder_;
            }
        }
    }

    public interface CreateRoomRequestOrBuilder extends MessageOrBuilder {
        boolean hasGameTag();

        String getGameTag();

        boolean hasRoomType();

        RoomProtocol.RoomType getRoomType();
    }

    public static final class CreateRoomRequest extends GeneratedMessage implements RoomProtocol.CreateRoomRequestOrBuilder {
        private static final RoomProtocol.CreateRoomRequest defaultInstance;
        public static final int GAMETAG_FIELD_NUMBER = 1;
        private Object gameTag_;
        public static final int ROOMTYPE_FIELD_NUMBER = 2;
        private RoomProtocol.RoomType roomType_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private CreateRoomRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private CreateRoomRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.CreateRoomRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.CreateRoomRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_fieldAccessorTable;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRoomType() {
            return (this.bitField0_ & 2) == 2;
        }

        public RoomProtocol.RoomType getRoomType() {
            return this.roomType_;
        }

        private void initFields() {
            this.gameTag_ = "";
            this.roomType_ = RoomProtocol.RoomType.NORMAL;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getGameTagBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.roomType_.getNumber());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getGameTagBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.roomType_.getNumber());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.CreateRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.CreateRoomRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.CreateRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomRequest.Builder newBuilder() {
            return RoomProtocol.CreateRoomRequest.Builder.create();
        }

        public RoomProtocol.CreateRoomRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.CreateRoomRequest.Builder newBuilder(RoomProtocol.CreateRoomRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.CreateRoomRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.CreateRoomRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.CreateRoomRequest.Builder> implements RoomProtocol.CreateRoomRequestOrBuilder {
            private int bitField0_;
            private Object gameTag_;
            private RoomProtocol.RoomType roomType_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomRequest_fieldAccessorTable;
            }

            private Builder() {
                this.gameTag_ = "";
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.gameTag_ = "";
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.CreateRoomRequest.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.CreateRoomRequest.Builder create() {
                return new RoomProtocol.CreateRoomRequest.Builder();
            }

            public RoomProtocol.CreateRoomRequest.Builder clear() {
                super.clear();
                this.gameTag_ = "";
                this.bitField0_ &= -2;
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.bitField0_ &= -3;
                return this;
            }

            public RoomProtocol.CreateRoomRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.CreateRoomRequest.getDescriptor();
            }

            public RoomProtocol.CreateRoomRequest getDefaultInstanceForType() {
                return RoomProtocol.CreateRoomRequest.getDefaultInstance();
            }

            public RoomProtocol.CreateRoomRequest build() {
                RoomProtocol.CreateRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.CreateRoomRequest buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.CreateRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.CreateRoomRequest buildPartial() {
                RoomProtocol.CreateRoomRequest result = new RoomProtocol.CreateRoomRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.gameTag_ = this.gameTag_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.roomType_ = this.roomType_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.CreateRoomRequest.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.CreateRoomRequest ? this.mergeFrom((RoomProtocol.CreateRoomRequest) other) : super.mergeFrom(other);
            }

            public RoomProtocol.CreateRoomRequest.Builder mergeFrom(RoomProtocol.CreateRoomRequest other) {
                if (other == RoomProtocol.CreateRoomRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    if (other.hasRoomType()) {
                        this.setRoomType(other.getRoomType());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.CreateRoomRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomType value = RoomProtocol.RoomType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.roomType_ = value;
                            }
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.CreateRoomRequest.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.CreateRoomRequest.Builder clearGameTag() {
                this.bitField0_ &= -2;
                this.gameTag_ = RoomProtocol.CreateRoomRequest.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 1;
                this.gameTag_ = value;
                this.onChanged();
            }

            public boolean hasRoomType() {
                return (this.bitField0_ & 2) == 2;
            }

            public RoomProtocol.RoomType getRoomType() {
                return this.roomType_;
            }

            public RoomProtocol.CreateRoomRequest.Builder setRoomType(RoomProtocol.RoomType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.roomType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.CreateRoomRequest.Builder clearRoomType() {
                this.bitField0_ &= -3;
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.onChanged();
                return this;
            }
        }
    }

    public interface CreateRoomResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        RoomProtocol.RoomResult getResult();

        boolean hasGameTag();

        String getGameTag();

        boolean hasRoomInfo();

        RoomProtocol.RoomInfo getRoomInfo();

        RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder();
    }

    public static final class CreateRoomResponse extends GeneratedMessage implements RoomProtocol.CreateRoomResponseOrBuilder {
        private static final RoomProtocol.CreateRoomResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private RoomProtocol.RoomResult result_;
        public static final int GAMETAG_FIELD_NUMBER = 2;
        private Object gameTag_;
        public static final int ROOMINFO_FIELD_NUMBER = 3;
        private RoomProtocol.RoomInfo roomInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private CreateRoomResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private CreateRoomResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.CreateRoomResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.CreateRoomResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public RoomProtocol.RoomResult getResult() {
            return this.result_;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRoomInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        public RoomProtocol.RoomInfo getRoomInfo() {
            return this.roomInfo_;
        }

        public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
            return this.roomInfo_;
        }

        private void initFields() {
            this.result_ = RoomProtocol.RoomResult.SUCCESS;
            this.gameTag_ = "";
            this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getGameTagBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.roomInfo_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getGameTagBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeMessageSize(3, this.roomInfo_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.CreateRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.CreateRoomResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.CreateRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.CreateRoomResponse.Builder newBuilder() {
            return RoomProtocol.CreateRoomResponse.Builder.create();
        }

        public RoomProtocol.CreateRoomResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.CreateRoomResponse.Builder newBuilder(RoomProtocol.CreateRoomResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.CreateRoomResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.CreateRoomResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.CreateRoomResponse.Builder> implements RoomProtocol.CreateRoomResponseOrBuilder {
            private int bitField0_;
            private RoomProtocol.RoomResult result_;
            private Object gameTag_;
            private RoomProtocol.RoomInfo roomInfo_;
            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> roomInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_CreateRoomResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.gameTag_ = "";
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.gameTag_ = "";
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.CreateRoomResponse.alwaysUseFieldBuilders) {
                    this.getRoomInfoFieldBuilder();
                }

            }

            private static RoomProtocol.CreateRoomResponse.Builder create() {
                return new RoomProtocol.CreateRoomResponse.Builder();
            }

            public RoomProtocol.CreateRoomResponse.Builder clear() {
                super.clear();
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.bitField0_ &= -2;
                this.gameTag_ = "";
                this.bitField0_ &= -3;
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.CreateRoomResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.CreateRoomResponse.getDescriptor();
            }

            public RoomProtocol.CreateRoomResponse getDefaultInstanceForType() {
                return RoomProtocol.CreateRoomResponse.getDefaultInstance();
            }

            public RoomProtocol.CreateRoomResponse build() {
                RoomProtocol.CreateRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.CreateRoomResponse buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.CreateRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.CreateRoomResponse buildPartial() {
                RoomProtocol.CreateRoomResponse result = new RoomProtocol.CreateRoomResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.gameTag_ = this.gameTag_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                if (this.roomInfoBuilder_ == null) {
                    result.roomInfo_ = this.roomInfo_;
                } else {
                    result.roomInfo_ = this.roomInfoBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.CreateRoomResponse.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.CreateRoomResponse ? this.mergeFrom((RoomProtocol.CreateRoomResponse) other) : super.mergeFrom(other);
            }

            public RoomProtocol.CreateRoomResponse.Builder mergeFrom(RoomProtocol.CreateRoomResponse other) {
                if (other == RoomProtocol.CreateRoomResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    if (other.hasRoomInfo()) {
                        this.mergeRoomInfo(other.getRoomInfo());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.CreateRoomResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomResult value = RoomProtocol.RoomResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            RoomProtocol.RoomInfo.Builder subBuilder = RoomProtocol.RoomInfo.newBuilder();
                            if (this.hasRoomInfo()) {
                                subBuilder.mergeFrom(this.getRoomInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setRoomInfo(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            public RoomProtocol.RoomResult getResult() {
                return this.result_;
            }

            public RoomProtocol.CreateRoomResponse.Builder setResult(RoomProtocol.RoomResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.CreateRoomResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.CreateRoomResponse.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.CreateRoomResponse.Builder clearGameTag() {
                this.bitField0_ &= -3;
                this.gameTag_ = RoomProtocol.CreateRoomResponse.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 2;
                this.gameTag_ = value;
                this.onChanged();
            }

            public boolean hasRoomInfo() {
                return (this.bitField0_ & 4) == 4;
            }

            public RoomProtocol.RoomInfo getRoomInfo() {
                return this.roomInfoBuilder_ == null ? this.roomInfo_ : this.roomInfoBuilder_.getMessage();
            }

            public RoomProtocol.CreateRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.roomInfo_ = value;
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.CreateRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo.Builder builderForValue) {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.CreateRoomResponse.Builder mergeRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4 && this.roomInfo_ != RoomProtocol.RoomInfo.getDefaultInstance()) {
                        this.roomInfo_ = RoomProtocol.RoomInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.roomInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.CreateRoomResponse.Builder clearRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.RoomInfo.Builder getRoomInfoBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return this.getRoomInfoFieldBuilder().getBuilder();
            }

            public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
                return this.roomInfoBuilder_ != null ? this.roomInfoBuilder_.getMessageOrBuilder() : this.roomInfo_;
            }

            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> getRoomInfoFieldBuilder() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfoBuilder_ = new SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder>(this.roomInfo_, this.getParentForChildren(), this.isClean());
                    this.roomInfo_ = null;
                }

                return this.roomInfoBuilder_;
            }
        }
    }

    public interface EnterRoomRequestOrBuilder extends MessageOrBuilder {
        boolean hasGameTag();

        String getGameTag();

        boolean hasRoomType();

        RoomProtocol.RoomType getRoomType();

        boolean hasRoomId();

        String getRoomId();
    }

    public static final class EnterRoomRequest extends GeneratedMessage implements RoomProtocol.EnterRoomRequestOrBuilder {
        private static final RoomProtocol.EnterRoomRequest defaultInstance;
        public static final int GAMETAG_FIELD_NUMBER = 1;
        private Object gameTag_;
        public static final int ROOMTYPE_FIELD_NUMBER = 2;
        private RoomProtocol.RoomType roomType_;
        public static final int ROOMID_FIELD_NUMBER = 3;
        private Object roomId_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private EnterRoomRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private EnterRoomRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.EnterRoomRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.EnterRoomRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_fieldAccessorTable;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRoomType() {
            return (this.bitField0_ & 2) == 2;
        }

        public RoomProtocol.RoomType getRoomType() {
            return this.roomType_;
        }

        public boolean hasRoomId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.roomId_ = s;
                }

                return s;
            }
        }

        private ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.gameTag_ = "";
            this.roomType_ = RoomProtocol.RoomType.NORMAL;
            this.roomId_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getGameTagBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.roomType_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getRoomIdBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getGameTagBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.roomType_.getNumber());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getRoomIdBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.EnterRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.EnterRoomRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.EnterRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomRequest.Builder newBuilder() {
            return RoomProtocol.EnterRoomRequest.Builder.create();
        }

        public RoomProtocol.EnterRoomRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.EnterRoomRequest.Builder newBuilder(RoomProtocol.EnterRoomRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.EnterRoomRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.EnterRoomRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.EnterRoomRequest.Builder> implements RoomProtocol.EnterRoomRequestOrBuilder {
            private int bitField0_;
            private Object gameTag_;
            private RoomProtocol.RoomType roomType_;
            private Object roomId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomRequest_fieldAccessorTable;
            }

            private Builder() {
                this.gameTag_ = "";
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.gameTag_ = "";
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.EnterRoomRequest.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.EnterRoomRequest.Builder create() {
                return new RoomProtocol.EnterRoomRequest.Builder();
            }

            public RoomProtocol.EnterRoomRequest.Builder clear() {
                super.clear();
                this.gameTag_ = "";
                this.bitField0_ &= -2;
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.bitField0_ &= -3;
                this.roomId_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.EnterRoomRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.EnterRoomRequest.getDescriptor();
            }

            public RoomProtocol.EnterRoomRequest getDefaultInstanceForType() {
                return RoomProtocol.EnterRoomRequest.getDefaultInstance();
            }

            public RoomProtocol.EnterRoomRequest build() {
                RoomProtocol.EnterRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.EnterRoomRequest buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.EnterRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.EnterRoomRequest buildPartial() {
                RoomProtocol.EnterRoomRequest result = new RoomProtocol.EnterRoomRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.gameTag_ = this.gameTag_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.roomType_ = this.roomType_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.roomId_ = this.roomId_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.EnterRoomRequest.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.EnterRoomRequest ? this.mergeFrom((RoomProtocol.EnterRoomRequest) other) : super.mergeFrom(other);
            }

            public RoomProtocol.EnterRoomRequest.Builder mergeFrom(RoomProtocol.EnterRoomRequest other) {
                if (other == RoomProtocol.EnterRoomRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    if (other.hasRoomType()) {
                        this.setRoomType(other.getRoomType());
                    }

                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.EnterRoomRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomType value = RoomProtocol.RoomType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.roomType_ = value;
                            }
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.roomId_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.EnterRoomRequest.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.EnterRoomRequest.Builder clearGameTag() {
                this.bitField0_ &= -2;
                this.gameTag_ = RoomProtocol.EnterRoomRequest.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 1;
                this.gameTag_ = value;
                this.onChanged();
            }

            public boolean hasRoomType() {
                return (this.bitField0_ & 2) == 2;
            }

            public RoomProtocol.RoomType getRoomType() {
                return this.roomType_;
            }

            public RoomProtocol.EnterRoomRequest.Builder setRoomType(RoomProtocol.RoomType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.roomType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.EnterRoomRequest.Builder clearRoomType() {
                this.bitField0_ &= -3;
                this.roomType_ = RoomProtocol.RoomType.NORMAL;
                this.onChanged();
                return this;
            }

            public boolean hasRoomId() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getRoomId() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.EnterRoomRequest.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.EnterRoomRequest.Builder clearRoomId() {
                this.bitField0_ &= -5;
                this.roomId_ = RoomProtocol.EnterRoomRequest.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            void setRoomId(ByteString value) {
                this.bitField0_ |= 4;
                this.roomId_ = value;
                this.onChanged();
            }
        }
    }

    public interface EnterRoomResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        RoomProtocol.RoomResult getResult();

        boolean hasGameTag();

        String getGameTag();

        boolean hasRoomInfo();

        RoomProtocol.RoomInfo getRoomInfo();

        RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder();
    }

    public static final class EnterRoomResponse extends GeneratedMessage implements RoomProtocol.EnterRoomResponseOrBuilder {
        private static final RoomProtocol.EnterRoomResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private RoomProtocol.RoomResult result_;
        public static final int GAMETAG_FIELD_NUMBER = 2;
        private Object gameTag_;
        public static final int ROOMINFO_FIELD_NUMBER = 3;
        private RoomProtocol.RoomInfo roomInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private EnterRoomResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private EnterRoomResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.EnterRoomResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.EnterRoomResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public RoomProtocol.RoomResult getResult() {
            return this.result_;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRoomInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        public RoomProtocol.RoomInfo getRoomInfo() {
            return this.roomInfo_;
        }

        public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
            return this.roomInfo_;
        }

        private void initFields() {
            this.result_ = RoomProtocol.RoomResult.SUCCESS;
            this.gameTag_ = "";
            this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getGameTagBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.roomInfo_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getGameTagBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeMessageSize(3, this.roomInfo_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.EnterRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.EnterRoomResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.EnterRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.EnterRoomResponse.Builder newBuilder() {
            return RoomProtocol.EnterRoomResponse.Builder.create();
        }

        public RoomProtocol.EnterRoomResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.EnterRoomResponse.Builder newBuilder(RoomProtocol.EnterRoomResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.EnterRoomResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.EnterRoomResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.EnterRoomResponse.Builder> implements RoomProtocol.EnterRoomResponseOrBuilder {
            private int bitField0_;
            private RoomProtocol.RoomResult result_;
            private Object gameTag_;
            private RoomProtocol.RoomInfo roomInfo_;
            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> roomInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_EnterRoomResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.gameTag_ = "";
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.gameTag_ = "";
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.EnterRoomResponse.alwaysUseFieldBuilders) {
                    this.getRoomInfoFieldBuilder();
                }

            }

            private static RoomProtocol.EnterRoomResponse.Builder create() {
                return new RoomProtocol.EnterRoomResponse.Builder();
            }

            public RoomProtocol.EnterRoomResponse.Builder clear() {
                super.clear();
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.bitField0_ &= -2;
                this.gameTag_ = "";
                this.bitField0_ &= -3;
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.EnterRoomResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.EnterRoomResponse.getDescriptor();
            }

            public RoomProtocol.EnterRoomResponse getDefaultInstanceForType() {
                return RoomProtocol.EnterRoomResponse.getDefaultInstance();
            }

            public RoomProtocol.EnterRoomResponse build() {
                RoomProtocol.EnterRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.EnterRoomResponse buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.EnterRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.EnterRoomResponse buildPartial() {
                RoomProtocol.EnterRoomResponse result = new RoomProtocol.EnterRoomResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.gameTag_ = this.gameTag_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                if (this.roomInfoBuilder_ == null) {
                    result.roomInfo_ = this.roomInfo_;
                } else {
                    result.roomInfo_ = this.roomInfoBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.EnterRoomResponse.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.EnterRoomResponse ? this.mergeFrom((RoomProtocol.EnterRoomResponse) other) : super.mergeFrom(other);
            }

            public RoomProtocol.EnterRoomResponse.Builder mergeFrom(RoomProtocol.EnterRoomResponse other) {
                if (other == RoomProtocol.EnterRoomResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    if (other.hasRoomInfo()) {
                        this.mergeRoomInfo(other.getRoomInfo());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.EnterRoomResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomResult value = RoomProtocol.RoomResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            RoomProtocol.RoomInfo.Builder subBuilder = RoomProtocol.RoomInfo.newBuilder();
                            if (this.hasRoomInfo()) {
                                subBuilder.mergeFrom(this.getRoomInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setRoomInfo(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            public RoomProtocol.RoomResult getResult() {
                return this.result_;
            }

            public RoomProtocol.EnterRoomResponse.Builder setResult(RoomProtocol.RoomResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.EnterRoomResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.EnterRoomResponse.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.EnterRoomResponse.Builder clearGameTag() {
                this.bitField0_ &= -3;
                this.gameTag_ = RoomProtocol.EnterRoomResponse.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 2;
                this.gameTag_ = value;
                this.onChanged();
            }

            public boolean hasRoomInfo() {
                return (this.bitField0_ & 4) == 4;
            }

            public RoomProtocol.RoomInfo getRoomInfo() {
                return this.roomInfoBuilder_ == null ? this.roomInfo_ : this.roomInfoBuilder_.getMessage();
            }

            public RoomProtocol.EnterRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.roomInfo_ = value;
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.EnterRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo.Builder builderForValue) {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.EnterRoomResponse.Builder mergeRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4 && this.roomInfo_ != RoomProtocol.RoomInfo.getDefaultInstance()) {
                        this.roomInfo_ = RoomProtocol.RoomInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.roomInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.EnterRoomResponse.Builder clearRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.RoomInfo.Builder getRoomInfoBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return this.getRoomInfoFieldBuilder().getBuilder();
            }

            public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
                return this.roomInfoBuilder_ != null ? this.roomInfoBuilder_.getMessageOrBuilder() : this.roomInfo_;
            }

            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> getRoomInfoFieldBuilder() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfoBuilder_ = new SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder>(this.roomInfo_, this.getParentForChildren(), this.isClean());
                    this.roomInfo_ = null;
                }

                return this.roomInfoBuilder_;
            }
        }
    }

    public interface FollowRoomRequestOrBuilder extends MessageOrBuilder {
        boolean hasRoomId();

        String getRoomId();
    }

    public static final class FollowRoomRequest extends GeneratedMessage implements RoomProtocol.FollowRoomRequestOrBuilder {
        private static final RoomProtocol.FollowRoomRequest defaultInstance;
        public static final int ROOMID_FIELD_NUMBER = 1;
        private Object roomId_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FollowRoomRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FollowRoomRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.FollowRoomRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.FollowRoomRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_fieldAccessorTable;
        }

        public boolean hasRoomId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.roomId_ = s;
                }

                return s;
            }
        }

        private ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.roomId_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getRoomIdBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getRoomIdBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.FollowRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.FollowRoomRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.FollowRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomRequest.Builder newBuilder() {
            return RoomProtocol.FollowRoomRequest.Builder.create();
        }

        public RoomProtocol.FollowRoomRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.FollowRoomRequest.Builder newBuilder(RoomProtocol.FollowRoomRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.FollowRoomRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.FollowRoomRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.FollowRoomRequest.Builder> implements RoomProtocol.FollowRoomRequestOrBuilder {
            private int bitField0_;
            private Object roomId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomRequest_fieldAccessorTable;
            }

            private Builder() {
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.FollowRoomRequest.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.FollowRoomRequest.Builder create() {
                return new RoomProtocol.FollowRoomRequest.Builder();
            }

            public RoomProtocol.FollowRoomRequest.Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public RoomProtocol.FollowRoomRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.FollowRoomRequest.getDescriptor();
            }

            public RoomProtocol.FollowRoomRequest getDefaultInstanceForType() {
                return RoomProtocol.FollowRoomRequest.getDefaultInstance();
            }

            public RoomProtocol.FollowRoomRequest build() {
                RoomProtocol.FollowRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.FollowRoomRequest buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.FollowRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.FollowRoomRequest buildPartial() {
                RoomProtocol.FollowRoomRequest result = new RoomProtocol.FollowRoomRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.roomId_ = this.roomId_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.FollowRoomRequest.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.FollowRoomRequest ? this.mergeFrom((RoomProtocol.FollowRoomRequest) other) : super.mergeFrom(other);
            }

            public RoomProtocol.FollowRoomRequest.Builder mergeFrom(RoomProtocol.FollowRoomRequest other) {
                if (other == RoomProtocol.FollowRoomRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.FollowRoomRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.roomId_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasRoomId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getRoomId() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.FollowRoomRequest.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.FollowRoomRequest.Builder clearRoomId() {
                this.bitField0_ &= -2;
                this.roomId_ = RoomProtocol.FollowRoomRequest.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            void setRoomId(ByteString value) {
                this.bitField0_ |= 1;
                this.roomId_ = value;
                this.onChanged();
            }
        }
    }

    public interface FollowRoomResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        RoomProtocol.RoomResult getResult();

        boolean hasGameTag();

        String getGameTag();

        boolean hasRoomInfo();

        RoomProtocol.RoomInfo getRoomInfo();

        RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder();
    }

    public static final class FollowRoomResponse extends GeneratedMessage implements RoomProtocol.FollowRoomResponseOrBuilder {
        private static final RoomProtocol.FollowRoomResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private RoomProtocol.RoomResult result_;
        public static final int GAMETAG_FIELD_NUMBER = 2;
        private Object gameTag_;
        public static final int ROOMINFO_FIELD_NUMBER = 3;
        private RoomProtocol.RoomInfo roomInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FollowRoomResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FollowRoomResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.FollowRoomResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.FollowRoomResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public RoomProtocol.RoomResult getResult() {
            return this.result_;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRoomInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        public RoomProtocol.RoomInfo getRoomInfo() {
            return this.roomInfo_;
        }

        public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
            return this.roomInfo_;
        }

        private void initFields() {
            this.result_ = RoomProtocol.RoomResult.SUCCESS;
            this.gameTag_ = "";
            this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getGameTagBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.roomInfo_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getGameTagBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeMessageSize(3, this.roomInfo_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.FollowRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.FollowRoomResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.FollowRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.FollowRoomResponse.Builder newBuilder() {
            return RoomProtocol.FollowRoomResponse.Builder.create();
        }

        public RoomProtocol.FollowRoomResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.FollowRoomResponse.Builder newBuilder(RoomProtocol.FollowRoomResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.FollowRoomResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.FollowRoomResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.FollowRoomResponse.Builder> implements RoomProtocol.FollowRoomResponseOrBuilder {
            private int bitField0_;
            private RoomProtocol.RoomResult result_;
            private Object gameTag_;
            private RoomProtocol.RoomInfo roomInfo_;
            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> roomInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_FollowRoomResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.gameTag_ = "";
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.gameTag_ = "";
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.FollowRoomResponse.alwaysUseFieldBuilders) {
                    this.getRoomInfoFieldBuilder();
                }

            }

            private static RoomProtocol.FollowRoomResponse.Builder create() {
                return new RoomProtocol.FollowRoomResponse.Builder();
            }

            public RoomProtocol.FollowRoomResponse.Builder clear() {
                super.clear();
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.bitField0_ &= -2;
                this.gameTag_ = "";
                this.bitField0_ &= -3;
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.FollowRoomResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.FollowRoomResponse.getDescriptor();
            }

            public RoomProtocol.FollowRoomResponse getDefaultInstanceForType() {
                return RoomProtocol.FollowRoomResponse.getDefaultInstance();
            }

            public RoomProtocol.FollowRoomResponse build() {
                RoomProtocol.FollowRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.FollowRoomResponse buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.FollowRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.FollowRoomResponse buildPartial() {
                RoomProtocol.FollowRoomResponse result = new RoomProtocol.FollowRoomResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.gameTag_ = this.gameTag_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                if (this.roomInfoBuilder_ == null) {
                    result.roomInfo_ = this.roomInfo_;
                } else {
                    result.roomInfo_ = this.roomInfoBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.FollowRoomResponse.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.FollowRoomResponse ? this.mergeFrom((RoomProtocol.FollowRoomResponse) other) : super.mergeFrom(other);
            }

            public RoomProtocol.FollowRoomResponse.Builder mergeFrom(RoomProtocol.FollowRoomResponse other) {
                if (other == RoomProtocol.FollowRoomResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    if (other.hasRoomInfo()) {
                        this.mergeRoomInfo(other.getRoomInfo());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.FollowRoomResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomResult value = RoomProtocol.RoomResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            RoomProtocol.RoomInfo.Builder subBuilder = RoomProtocol.RoomInfo.newBuilder();
                            if (this.hasRoomInfo()) {
                                subBuilder.mergeFrom(this.getRoomInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setRoomInfo(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            public RoomProtocol.RoomResult getResult() {
                return this.result_;
            }

            public RoomProtocol.FollowRoomResponse.Builder setResult(RoomProtocol.RoomResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.FollowRoomResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.FollowRoomResponse.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.FollowRoomResponse.Builder clearGameTag() {
                this.bitField0_ &= -3;
                this.gameTag_ = RoomProtocol.FollowRoomResponse.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 2;
                this.gameTag_ = value;
                this.onChanged();
            }

            public boolean hasRoomInfo() {
                return (this.bitField0_ & 4) == 4;
            }

            public RoomProtocol.RoomInfo getRoomInfo() {
                return this.roomInfoBuilder_ == null ? this.roomInfo_ : this.roomInfoBuilder_.getMessage();
            }

            public RoomProtocol.FollowRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.roomInfo_ = value;
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.FollowRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo.Builder builderForValue) {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.FollowRoomResponse.Builder mergeRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4 && this.roomInfo_ != RoomProtocol.RoomInfo.getDefaultInstance()) {
                        this.roomInfo_ = RoomProtocol.RoomInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.roomInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.FollowRoomResponse.Builder clearRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.RoomInfo.Builder getRoomInfoBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return this.getRoomInfoFieldBuilder().getBuilder();
            }

            public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
                return this.roomInfoBuilder_ != null ? this.roomInfoBuilder_.getMessageOrBuilder() : this.roomInfo_;
            }

            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> getRoomInfoFieldBuilder() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfoBuilder_ = new SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder>(this.roomInfo_, this.getParentForChildren(), this.isClean());
                    this.roomInfo_ = null;
                }

                return this.roomInfoBuilder_;
            }
        }
    }

    public interface SeatInfosOrBuilder extends MessageOrBuilder {
        List<RoomProtocol.SeatInfo> getSeatInfosList();

        RoomProtocol.SeatInfo getSeatInfos(int index);

        int getSeatInfosCount();

        List<? extends RoomProtocol.SeatInfoOrBuilder> getSeatInfosOrBuilderList();

        RoomProtocol.SeatInfoOrBuilder getSeatInfosOrBuilder(int index);
    }

    public static final class SeatInfos extends GeneratedMessage implements RoomProtocol.SeatInfosOrBuilder {
        private static final RoomProtocol.SeatInfos defaultInstance;
        public static final int SEATINFOS_FIELD_NUMBER = 1;
        private List<RoomProtocol.SeatInfo> seatInfos_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private SeatInfos(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private SeatInfos(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.SeatInfos getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.SeatInfos getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_fieldAccessorTable;
        }

        public List<RoomProtocol.SeatInfo> getSeatInfosList() {
            return this.seatInfos_;
        }

        public int getSeatInfosCount() {
            return this.seatInfos_.size();
        }

        public RoomProtocol.SeatInfo getSeatInfos(int index) {
            return this.seatInfos_.get(index);
        }

        public List<? extends RoomProtocol.SeatInfoOrBuilder> getSeatInfosOrBuilderList() {
            return this.seatInfos_;
        }

        public RoomProtocol.SeatInfoOrBuilder getSeatInfosOrBuilder(int index) {
            return this.seatInfos_.get(index);
        }

        private void initFields() {
            this.seatInfos_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            for (int i = 0; i < this.seatInfos_.size(); ++i) {
                output.writeMessage(1, this.seatInfos_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                for (int i = 0; i < this.seatInfos_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.seatInfos_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.SeatInfos parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.SeatInfos.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.SeatInfos parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.SeatInfos.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.SeatInfos parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.SeatInfos parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.SeatInfos.Builder newBuilder() {
            return RoomProtocol.SeatInfos.Builder.create();
        }

        public RoomProtocol.SeatInfos.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.SeatInfos.Builder newBuilder(RoomProtocol.SeatInfos prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.SeatInfos.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.SeatInfos(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.SeatInfos.Builder> implements RoomProtocol.SeatInfosOrBuilder {
            private int bitField0_;
            private List<RoomProtocol.SeatInfo> seatInfos_;
            private RepeatedFieldBuilder<RoomProtocol.SeatInfo, RoomProtocol.SeatInfo.Builder, RoomProtocol.SeatInfoOrBuilder> seatInfosBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_SeatInfos_fieldAccessorTable;
            }

            private Builder() {
                this.seatInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.seatInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.SeatInfos.alwaysUseFieldBuilders) {
                    this.getSeatInfosFieldBuilder();
                }

            }

            private static RoomProtocol.SeatInfos.Builder create() {
                return new RoomProtocol.SeatInfos.Builder();
            }

            public RoomProtocol.SeatInfos.Builder clear() {
                super.clear();
                if (this.seatInfosBuilder_ == null) {
                    this.seatInfos_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.seatInfosBuilder_.clear();
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.SeatInfos.getDescriptor();
            }

            public RoomProtocol.SeatInfos getDefaultInstanceForType() {
                return RoomProtocol.SeatInfos.getDefaultInstance();
            }

            public RoomProtocol.SeatInfos build() {
                RoomProtocol.SeatInfos result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.SeatInfos buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.SeatInfos result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.SeatInfos buildPartial() {
                RoomProtocol.SeatInfos result = new RoomProtocol.SeatInfos(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (this.seatInfosBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.seatInfos_ = Collections.unmodifiableList(this.seatInfos_);
                        this.bitField0_ &= -2;
                    }

                    result.seatInfos_ = this.seatInfos_;
                } else {
                    result.seatInfos_ = this.seatInfosBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.SeatInfos.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.SeatInfos ? this.mergeFrom((RoomProtocol.SeatInfos) other) : super.mergeFrom(other);
            }

            public RoomProtocol.SeatInfos.Builder mergeFrom(RoomProtocol.SeatInfos other) {
                if (other == RoomProtocol.SeatInfos.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.seatInfosBuilder_ == null) {
                        if (!other.seatInfos_.isEmpty()) {
                            if (this.seatInfos_.isEmpty()) {
                                this.seatInfos_ = other.seatInfos_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureSeatInfosIsMutable();
                                this.seatInfos_.addAll(other.seatInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.seatInfos_.isEmpty()) {
                        if (this.seatInfosBuilder_.isEmpty()) {
                            this.seatInfosBuilder_.dispose();
                            this.seatInfosBuilder_ = null;
                            this.seatInfos_ = other.seatInfos_;
                            this.bitField0_ &= -2;
                            this.seatInfosBuilder_ = RoomProtocol.SeatInfos.alwaysUseFieldBuilders ? this.getSeatInfosFieldBuilder() : null;
                        } else {
                            this.seatInfosBuilder_.addAllMessages(other.seatInfos_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.SeatInfos.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            RoomProtocol.SeatInfo.Builder subBuilder = RoomProtocol.SeatInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            this.addSeatInfos(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            private void ensureSeatInfosIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.seatInfos_ = new ArrayList<RoomProtocol.SeatInfo>(this.seatInfos_);
                    this.bitField0_ |= 1;
                }

            }

            public List<RoomProtocol.SeatInfo> getSeatInfosList() {
                return this.seatInfosBuilder_ == null ? Collections.unmodifiableList(this.seatInfos_) : this.seatInfosBuilder_.getMessageList();
            }

            public int getSeatInfosCount() {
                return this.seatInfosBuilder_ == null ? this.seatInfos_.size() : this.seatInfosBuilder_.getCount();
            }

            public RoomProtocol.SeatInfo getSeatInfos(int index) {
                return this.seatInfosBuilder_ == null ? this.seatInfos_.get(index) : this.seatInfosBuilder_.getMessage(index);
            }

            public RoomProtocol.SeatInfos.Builder setSeatInfos(int index, RoomProtocol.SeatInfo value) {
                if (this.seatInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder addSeatInfos(RoomProtocol.SeatInfo value) {
                if (this.seatInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.add(value);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addMessage(value);
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder addSeatInfos(int index, RoomProtocol.SeatInfo value) {
                if (this.seatInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder setSeatInfos(int index, RoomProtocol.SeatInfo.Builder builderForValue) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder addSeatInfos(RoomProtocol.SeatInfo.Builder builderForValue) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder addAllSeatInfos(Iterable<? extends RoomProtocol.SeatInfo> values) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.seatInfos_);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder clearSeatInfos() {
                if (this.seatInfosBuilder_ == null) {
                    this.seatInfos_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.clear();
                }

                return this;
            }

            public RoomProtocol.SeatInfos.Builder removeSeatInfos(int index) {
                if (this.seatInfosBuilder_ == null) {
                    this.ensureSeatInfosIsMutable();
                    this.seatInfos_.remove(index);
                    this.onChanged();
                } else {
                    this.seatInfosBuilder_.remove(index);
                }

                return this;
            }

            public RoomProtocol.SeatInfo.Builder getSeatInfosBuilder(int index) {
                return this.getSeatInfosFieldBuilder().getBuilder(index);
            }

            public RoomProtocol.SeatInfoOrBuilder getSeatInfosOrBuilder(int index) {
                return this.seatInfosBuilder_ == null ? this.seatInfos_.get(index) : this.seatInfosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends RoomProtocol.SeatInfoOrBuilder> getSeatInfosOrBuilderList() {
                return this.seatInfosBuilder_ != null ? this.seatInfosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.seatInfos_);
            }

            public RoomProtocol.SeatInfo.Builder addSeatInfosBuilder() {
                return this.getSeatInfosFieldBuilder().addBuilder(RoomProtocol.SeatInfo.getDefaultInstance());
            }

            public RoomProtocol.SeatInfo.Builder addSeatInfosBuilder(int index) {
                return this.getSeatInfosFieldBuilder().addBuilder(index, RoomProtocol.SeatInfo.getDefaultInstance());
            }

            public List<RoomProtocol.SeatInfo.Builder> getSeatInfosBuilderList() {
                return this.getSeatInfosFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<RoomProtocol.SeatInfo, RoomProtocol.SeatInfo.Builder, RoomProtocol.SeatInfoOrBuilder> getSeatInfosFieldBuilder() {
                if (this.seatInfosBuilder_ == null) {
                    this.seatInfosBuilder_ = new RepeatedFieldBuilder<RoomProtocol.SeatInfo, RoomProtocol.SeatInfo.Builder, RoomProtocol.SeatInfoOrBuilder>(this.seatInfos_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.seatInfos_ = null;
                }

                return this.seatInfosBuilder_;
            }
        }
    }

    public interface LeaveRoomRequestOrBuilder extends MessageOrBuilder {
    }

    public static final class LeaveRoomRequest extends GeneratedMessage implements RoomProtocol.LeaveRoomRequestOrBuilder {
        private static final RoomProtocol.LeaveRoomRequest defaultInstance;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private LeaveRoomRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private LeaveRoomRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.LeaveRoomRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.LeaveRoomRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_fieldAccessorTable;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.LeaveRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.LeaveRoomRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.LeaveRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomRequest.Builder newBuilder() {
            return RoomProtocol.LeaveRoomRequest.Builder.create();
        }

        public RoomProtocol.LeaveRoomRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.LeaveRoomRequest.Builder newBuilder(RoomProtocol.LeaveRoomRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.LeaveRoomRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.LeaveRoomRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.LeaveRoomRequest.Builder> implements RoomProtocol.LeaveRoomRequestOrBuilder {
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomRequest_fieldAccessorTable;
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.LeaveRoomRequest.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.LeaveRoomRequest.Builder create() {
                return new RoomProtocol.LeaveRoomRequest.Builder();
            }

            public RoomProtocol.LeaveRoomRequest.Builder clear() {
                super.clear();
                return this;
            }

            public RoomProtocol.LeaveRoomRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.LeaveRoomRequest.getDescriptor();
            }

            public RoomProtocol.LeaveRoomRequest getDefaultInstanceForType() {
                return RoomProtocol.LeaveRoomRequest.getDefaultInstance();
            }

            public RoomProtocol.LeaveRoomRequest build() {
                RoomProtocol.LeaveRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.LeaveRoomRequest buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.LeaveRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.LeaveRoomRequest buildPartial() {
                RoomProtocol.LeaveRoomRequest result = new RoomProtocol.LeaveRoomRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.LeaveRoomRequest.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.LeaveRoomRequest ? this.mergeFrom((RoomProtocol.LeaveRoomRequest) other) : super.mergeFrom(other);
            }

            public RoomProtocol.LeaveRoomRequest.Builder mergeFrom(RoomProtocol.LeaveRoomRequest other) {
                if (other == RoomProtocol.LeaveRoomRequest.getDefaultInstance()) {
                    return this;
                } else {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.LeaveRoomRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }
        }
    }

    public interface LeaveRoomResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        RoomProtocol.RoomResult getResult();
    }

    public static final class LeaveRoomResponse extends GeneratedMessage implements RoomProtocol.LeaveRoomResponseOrBuilder {
        private static final RoomProtocol.LeaveRoomResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private RoomProtocol.RoomResult result_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private LeaveRoomResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private LeaveRoomResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.LeaveRoomResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.LeaveRoomResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public RoomProtocol.RoomResult getResult() {
            return this.result_;
        }

        private void initFields() {
            this.result_ = RoomProtocol.RoomResult.SUCCESS;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.result_.getNumber());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.LeaveRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.LeaveRoomResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.LeaveRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.LeaveRoomResponse.Builder newBuilder() {
            return RoomProtocol.LeaveRoomResponse.Builder.create();
        }

        public RoomProtocol.LeaveRoomResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.LeaveRoomResponse.Builder newBuilder(RoomProtocol.LeaveRoomResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.LeaveRoomResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.LeaveRoomResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.LeaveRoomResponse.Builder> implements RoomProtocol.LeaveRoomResponseOrBuilder {
            private int bitField0_;
            private RoomProtocol.RoomResult result_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_LeaveRoomResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.LeaveRoomResponse.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.LeaveRoomResponse.Builder create() {
                return new RoomProtocol.LeaveRoomResponse.Builder();
            }

            public RoomProtocol.LeaveRoomResponse.Builder clear() {
                super.clear();
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.bitField0_ &= -2;
                return this;
            }

            public RoomProtocol.LeaveRoomResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.LeaveRoomResponse.getDescriptor();
            }

            public RoomProtocol.LeaveRoomResponse getDefaultInstanceForType() {
                return RoomProtocol.LeaveRoomResponse.getDefaultInstance();
            }

            public RoomProtocol.LeaveRoomResponse build() {
                RoomProtocol.LeaveRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.LeaveRoomResponse buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.LeaveRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.LeaveRoomResponse buildPartial() {
                RoomProtocol.LeaveRoomResponse result = new RoomProtocol.LeaveRoomResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.LeaveRoomResponse.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.LeaveRoomResponse ? this.mergeFrom((RoomProtocol.LeaveRoomResponse) other) : super.mergeFrom(other);
            }

            public RoomProtocol.LeaveRoomResponse.Builder mergeFrom(RoomProtocol.LeaveRoomResponse other) {
                if (other == RoomProtocol.LeaveRoomResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.LeaveRoomResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomResult value = RoomProtocol.RoomResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasResult() {
                return (this.bitField0_ & 1) == 1;
            }

            public RoomProtocol.RoomResult getResult() {
                return this.result_;
            }

            public RoomProtocol.LeaveRoomResponse.Builder setResult(RoomProtocol.RoomResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.LeaveRoomResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChangeRoomRequestOrBuilder extends MessageOrBuilder {
        boolean hasGameTag();

        String getGameTag();
    }

    public static final class ChangeRoomRequest extends GeneratedMessage implements RoomProtocol.ChangeRoomRequestOrBuilder {
        private static final RoomProtocol.ChangeRoomRequest defaultInstance;
        public static final int GAMETAG_FIELD_NUMBER = 1;
        private Object gameTag_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChangeRoomRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChangeRoomRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.ChangeRoomRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.ChangeRoomRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_fieldAccessorTable;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.gameTag_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getGameTagBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getGameTagBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.ChangeRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.ChangeRoomRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.ChangeRoomRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomRequest.Builder newBuilder() {
            return RoomProtocol.ChangeRoomRequest.Builder.create();
        }

        public RoomProtocol.ChangeRoomRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.ChangeRoomRequest.Builder newBuilder(RoomProtocol.ChangeRoomRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.ChangeRoomRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.ChangeRoomRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.ChangeRoomRequest.Builder> implements RoomProtocol.ChangeRoomRequestOrBuilder {
            private int bitField0_;
            private Object gameTag_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomRequest_fieldAccessorTable;
            }

            private Builder() {
                this.gameTag_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.gameTag_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.ChangeRoomRequest.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.ChangeRoomRequest.Builder create() {
                return new RoomProtocol.ChangeRoomRequest.Builder();
            }

            public RoomProtocol.ChangeRoomRequest.Builder clear() {
                super.clear();
                this.gameTag_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public RoomProtocol.ChangeRoomRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.ChangeRoomRequest.getDescriptor();
            }

            public RoomProtocol.ChangeRoomRequest getDefaultInstanceForType() {
                return RoomProtocol.ChangeRoomRequest.getDefaultInstance();
            }

            public RoomProtocol.ChangeRoomRequest build() {
                RoomProtocol.ChangeRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.ChangeRoomRequest buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.ChangeRoomRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.ChangeRoomRequest buildPartial() {
                RoomProtocol.ChangeRoomRequest result = new RoomProtocol.ChangeRoomRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.gameTag_ = this.gameTag_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.ChangeRoomRequest.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.ChangeRoomRequest ? this.mergeFrom((RoomProtocol.ChangeRoomRequest) other) : super.mergeFrom(other);
            }

            public RoomProtocol.ChangeRoomRequest.Builder mergeFrom(RoomProtocol.ChangeRoomRequest other) {
                if (other == RoomProtocol.ChangeRoomRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.ChangeRoomRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.ChangeRoomRequest.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.ChangeRoomRequest.Builder clearGameTag() {
                this.bitField0_ &= -2;
                this.gameTag_ = RoomProtocol.ChangeRoomRequest.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 1;
                this.gameTag_ = value;
                this.onChanged();
            }
        }
    }

    public interface ChangeRoomResponseOrBuilder extends MessageOrBuilder {
        boolean hasGameTag();

        String getGameTag();

        boolean hasResult();

        RoomProtocol.RoomResult getResult();

        boolean hasRoomInfo();

        RoomProtocol.RoomInfo getRoomInfo();

        RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder();
    }

    public static final class ChangeRoomResponse extends GeneratedMessage implements RoomProtocol.ChangeRoomResponseOrBuilder {
        private static final RoomProtocol.ChangeRoomResponse defaultInstance;
        public static final int GAMETAG_FIELD_NUMBER = 1;
        private Object gameTag_;
        public static final int RESULT_FIELD_NUMBER = 2;
        private RoomProtocol.RoomResult result_;
        public static final int ROOMINFO_FIELD_NUMBER = 3;
        private RoomProtocol.RoomInfo roomInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChangeRoomResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChangeRoomResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.ChangeRoomResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.ChangeRoomResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_fieldAccessorTable;
        }

        public boolean hasGameTag() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getGameTag() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameTag_ = s;
                }

                return s;
            }
        }

        private ByteString getGameTagBytes() {
            Object ref = this.gameTag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameTag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasResult() {
            return (this.bitField0_ & 2) == 2;
        }

        public RoomProtocol.RoomResult getResult() {
            return this.result_;
        }

        public boolean hasRoomInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        public RoomProtocol.RoomInfo getRoomInfo() {
            return this.roomInfo_;
        }

        public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
            return this.roomInfo_;
        }

        private void initFields() {
            this.gameTag_ = "";
            this.result_ = RoomProtocol.RoomResult.SUCCESS;
            this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getGameTagBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.result_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.roomInfo_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getGameTagBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.result_.getNumber());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeMessageSize(3, this.roomInfo_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.ChangeRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.ChangeRoomResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.ChangeRoomResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.ChangeRoomResponse.Builder newBuilder() {
            return RoomProtocol.ChangeRoomResponse.Builder.create();
        }

        public RoomProtocol.ChangeRoomResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.ChangeRoomResponse.Builder newBuilder(RoomProtocol.ChangeRoomResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.ChangeRoomResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.ChangeRoomResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.ChangeRoomResponse.Builder> implements RoomProtocol.ChangeRoomResponseOrBuilder {
            private int bitField0_;
            private Object gameTag_;
            private RoomProtocol.RoomResult result_;
            private RoomProtocol.RoomInfo roomInfo_;
            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> roomInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_ChangeRoomResponse_fieldAccessorTable;
            }

            private Builder() {
                this.gameTag_ = "";
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.gameTag_ = "";
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.ChangeRoomResponse.alwaysUseFieldBuilders) {
                    this.getRoomInfoFieldBuilder();
                }

            }

            private static RoomProtocol.ChangeRoomResponse.Builder create() {
                return new RoomProtocol.ChangeRoomResponse.Builder();
            }

            public RoomProtocol.ChangeRoomResponse.Builder clear() {
                super.clear();
                this.gameTag_ = "";
                this.bitField0_ &= -2;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.bitField0_ &= -3;
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.ChangeRoomResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.ChangeRoomResponse.getDescriptor();
            }

            public RoomProtocol.ChangeRoomResponse getDefaultInstanceForType() {
                return RoomProtocol.ChangeRoomResponse.getDefaultInstance();
            }

            public RoomProtocol.ChangeRoomResponse build() {
                RoomProtocol.ChangeRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.ChangeRoomResponse buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.ChangeRoomResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.ChangeRoomResponse buildPartial() {
                RoomProtocol.ChangeRoomResponse result = new RoomProtocol.ChangeRoomResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.gameTag_ = this.gameTag_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                if (this.roomInfoBuilder_ == null) {
                    result.roomInfo_ = this.roomInfo_;
                } else {
                    result.roomInfo_ = this.roomInfoBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.ChangeRoomResponse.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.ChangeRoomResponse ? this.mergeFrom((RoomProtocol.ChangeRoomResponse) other) : super.mergeFrom(other);
            }

            public RoomProtocol.ChangeRoomResponse.Builder mergeFrom(RoomProtocol.ChangeRoomResponse other) {
                if (other == RoomProtocol.ChangeRoomResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasGameTag()) {
                        this.setGameTag(other.getGameTag());
                    }

                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasRoomInfo()) {
                        this.mergeRoomInfo(other.getRoomInfo());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.ChangeRoomResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.gameTag_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomResult value = RoomProtocol.RoomResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 26: {
                            RoomProtocol.RoomInfo.Builder subBuilder = RoomProtocol.RoomInfo.newBuilder();
                            if (this.hasRoomInfo()) {
                                subBuilder.mergeFrom(this.getRoomInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setRoomInfo(subBuilder.buildPartial());
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasGameTag() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getGameTag() {
                Object ref = this.gameTag_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameTag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.ChangeRoomResponse.Builder setGameTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.gameTag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.ChangeRoomResponse.Builder clearGameTag() {
                this.bitField0_ &= -2;
                this.gameTag_ = RoomProtocol.ChangeRoomResponse.getDefaultInstance().getGameTag();
                this.onChanged();
                return this;
            }

            void setGameTag(ByteString value) {
                this.bitField0_ |= 1;
                this.gameTag_ = value;
                this.onChanged();
            }

            public boolean hasResult() {
                return (this.bitField0_ & 2) == 2;
            }

            public RoomProtocol.RoomResult getResult() {
                return this.result_;
            }

            public RoomProtocol.ChangeRoomResponse.Builder setResult(RoomProtocol.RoomResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.ChangeRoomResponse.Builder clearResult() {
                this.bitField0_ &= -3;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasRoomInfo() {
                return (this.bitField0_ & 4) == 4;
            }

            public RoomProtocol.RoomInfo getRoomInfo() {
                return this.roomInfoBuilder_ == null ? this.roomInfo_ : this.roomInfoBuilder_.getMessage();
            }

            public RoomProtocol.ChangeRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.roomInfo_ = value;
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.ChangeRoomResponse.Builder setRoomInfo(RoomProtocol.RoomInfo.Builder builderForValue) {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.ChangeRoomResponse.Builder mergeRoomInfo(RoomProtocol.RoomInfo value) {
                if (this.roomInfoBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4 && this.roomInfo_ != RoomProtocol.RoomInfo.getDefaultInstance()) {
                        this.roomInfo_ = RoomProtocol.RoomInfo.newBuilder(this.roomInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.roomInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public RoomProtocol.ChangeRoomResponse.Builder clearRoomInfo() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfo_ = RoomProtocol.RoomInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.roomInfoBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.RoomInfo.Builder getRoomInfoBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return this.getRoomInfoFieldBuilder().getBuilder();
            }

            public RoomProtocol.RoomInfoOrBuilder getRoomInfoOrBuilder() {
                return this.roomInfoBuilder_ != null ? this.roomInfoBuilder_.getMessageOrBuilder() : this.roomInfo_;
            }

            private SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder> getRoomInfoFieldBuilder() {
                if (this.roomInfoBuilder_ == null) {
                    this.roomInfoBuilder_ = new SingleFieldBuilder<RoomProtocol.RoomInfo, RoomProtocol.RoomInfo.Builder, RoomProtocol.RoomInfoOrBuilder>(this.roomInfo_, this.getParentForChildren(), this.isClean());
                    this.roomInfo_ = null;
                }

                return this.roomInfoBuilder_;
            }
        }
    }

    public interface RoomOperRequestOrBuilder extends MessageOrBuilder {
        boolean hasOpetType();

        RoomProtocol.RoomOperType getOpetType();

        boolean hasRoomId();

        String getRoomId();

        boolean hasSeatNum();

        int getSeatNum();
    }

    public static final class RoomOperRequest extends GeneratedMessage implements RoomProtocol.RoomOperRequestOrBuilder {
        private static final RoomProtocol.RoomOperRequest defaultInstance;
        public static final int OPETTYPE_FIELD_NUMBER = 1;
        private RoomProtocol.RoomOperType opetType_;
        public static final int ROOMID_FIELD_NUMBER = 2;
        private Object roomId_;
        public static final int SEATNUM_FIELD_NUMBER = 3;
        private int seatNum_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private RoomOperRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private RoomOperRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.RoomOperRequest getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.RoomOperRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_fieldAccessorTable;
        }

        public boolean hasOpetType() {
            return (this.bitField0_ & 1) == 1;
        }

        public RoomProtocol.RoomOperType getOpetType() {
            return this.opetType_;
        }

        public boolean hasRoomId() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.roomId_ = s;
                }

                return s;
            }
        }

        private ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasSeatNum() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getSeatNum() {
            return this.seatNum_;
        }

        private void initFields() {
            this.opetType_ = RoomProtocol.RoomOperType.SIT;
            this.roomId_ = "";
            this.seatNum_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.opetType_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getRoomIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.seatNum_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.opetType_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getRoomIdBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.seatNum_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.RoomOperRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.RoomOperRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.RoomOperRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.RoomOperRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperRequest.Builder newBuilder() {
            return RoomProtocol.RoomOperRequest.Builder.create();
        }

        public RoomProtocol.RoomOperRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.RoomOperRequest.Builder newBuilder(RoomProtocol.RoomOperRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.RoomOperRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.RoomOperRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.RoomOperRequest.Builder> implements RoomProtocol.RoomOperRequestOrBuilder {
            private int bitField0_;
            private RoomProtocol.RoomOperType opetType_;
            private Object roomId_;
            private int seatNum_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperRequest_fieldAccessorTable;
            }

            private Builder() {
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.roomId_ = "";
                this.seatNum_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.roomId_ = "";
                this.seatNum_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.RoomOperRequest.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.RoomOperRequest.Builder create() {
                return new RoomProtocol.RoomOperRequest.Builder();
            }

            public RoomProtocol.RoomOperRequest.Builder clear() {
                super.clear();
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.bitField0_ &= -2;
                this.roomId_ = "";
                this.bitField0_ &= -3;
                this.seatNum_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.RoomOperRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.RoomOperRequest.getDescriptor();
            }

            public RoomProtocol.RoomOperRequest getDefaultInstanceForType() {
                return RoomProtocol.RoomOperRequest.getDefaultInstance();
            }

            public RoomProtocol.RoomOperRequest build() {
                RoomProtocol.RoomOperRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.RoomOperRequest buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.RoomOperRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.RoomOperRequest buildPartial() {
                RoomProtocol.RoomOperRequest result = new RoomProtocol.RoomOperRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.opetType_ = this.opetType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.roomId_ = this.roomId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.seatNum_ = this.seatNum_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.RoomOperRequest.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.RoomOperRequest ? this.mergeFrom((RoomProtocol.RoomOperRequest) other) : super.mergeFrom(other);
            }

            public RoomProtocol.RoomOperRequest.Builder mergeFrom(RoomProtocol.RoomOperRequest other) {
                if (other == RoomProtocol.RoomOperRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOpetType()) {
                        this.setOpetType(other.getOpetType());
                    }

                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    if (other.hasSeatNum()) {
                        this.setSeatNum(other.getSeatNum());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.RoomOperRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomOperType value = RoomProtocol.RoomOperType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.opetType_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.roomId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.seatNum_ = input.readInt32();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasOpetType() {
                return (this.bitField0_ & 1) == 1;
            }

            public RoomProtocol.RoomOperType getOpetType() {
                return this.opetType_;
            }

            public RoomProtocol.RoomOperRequest.Builder setOpetType(RoomProtocol.RoomOperType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.opetType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomOperRequest.Builder clearOpetType() {
                this.bitField0_ &= -2;
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.onChanged();
                return this;
            }

            public boolean hasRoomId() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getRoomId() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.RoomOperRequest.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomOperRequest.Builder clearRoomId() {
                this.bitField0_ &= -3;
                this.roomId_ = RoomProtocol.RoomOperRequest.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            void setRoomId(ByteString value) {
                this.bitField0_ |= 2;
                this.roomId_ = value;
                this.onChanged();
            }

            public boolean hasSeatNum() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getSeatNum() {
                return this.seatNum_;
            }

            public RoomProtocol.RoomOperRequest.Builder setSeatNum(int value) {
                this.bitField0_ |= 4;
                this.seatNum_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.RoomOperRequest.Builder clearSeatNum() {
                this.bitField0_ &= -5;
                this.seatNum_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    public interface RoomOperResponseOrBuilder extends MessageOrBuilder {
        boolean hasOpetType();

        RoomProtocol.RoomOperType getOpetType();

        boolean hasResult();

        RoomProtocol.RoomResult getResult();

        boolean hasRoomId();

        String getRoomId();
    }

    public static final class RoomOperResponse extends GeneratedMessage implements RoomProtocol.RoomOperResponseOrBuilder {
        private static final RoomProtocol.RoomOperResponse defaultInstance;
        public static final int OPETTYPE_FIELD_NUMBER = 1;
        private RoomProtocol.RoomOperType opetType_;
        public static final int RESULT_FIELD_NUMBER = 2;
        private RoomProtocol.RoomResult result_;
        public static final int ROOMID_FIELD_NUMBER = 3;
        private Object roomId_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private RoomOperResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private RoomOperResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.RoomOperResponse getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.RoomOperResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_fieldAccessorTable;
        }

        public boolean hasOpetType() {
            return (this.bitField0_ & 1) == 1;
        }

        public RoomProtocol.RoomOperType getOpetType() {
            return this.opetType_;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 2) == 2;
        }

        public RoomProtocol.RoomResult getResult() {
            return this.result_;
        }

        public boolean hasRoomId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.roomId_ = s;
                }

                return s;
            }
        }

        private ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.opetType_ = RoomProtocol.RoomOperType.SIT;
            this.result_ = RoomProtocol.RoomResult.SUCCESS;
            this.roomId_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.opetType_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.result_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getRoomIdBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.opetType_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.result_.getNumber());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getRoomIdBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.RoomOperResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.RoomOperResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.RoomOperResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.RoomOperResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.RoomOperResponse.Builder newBuilder() {
            return RoomProtocol.RoomOperResponse.Builder.create();
        }

        public RoomProtocol.RoomOperResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.RoomOperResponse.Builder newBuilder(RoomProtocol.RoomOperResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.RoomOperResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.RoomOperResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.RoomOperResponse.Builder> implements RoomProtocol.RoomOperResponseOrBuilder {
            private int bitField0_;
            private RoomProtocol.RoomOperType opetType_;
            private RoomProtocol.RoomResult result_;
            private Object roomId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_RoomOperResponse_fieldAccessorTable;
            }

            private Builder() {
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.RoomOperResponse.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.RoomOperResponse.Builder create() {
                return new RoomProtocol.RoomOperResponse.Builder();
            }

            public RoomProtocol.RoomOperResponse.Builder clear() {
                super.clear();
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.bitField0_ &= -2;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.bitField0_ &= -3;
                this.roomId_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public RoomProtocol.RoomOperResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.RoomOperResponse.getDescriptor();
            }

            public RoomProtocol.RoomOperResponse getDefaultInstanceForType() {
                return RoomProtocol.RoomOperResponse.getDefaultInstance();
            }

            public RoomProtocol.RoomOperResponse build() {
                RoomProtocol.RoomOperResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.RoomOperResponse buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.RoomOperResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.RoomOperResponse buildPartial() {
                RoomProtocol.RoomOperResponse result = new RoomProtocol.RoomOperResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.opetType_ = this.opetType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.roomId_ = this.roomId_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.RoomOperResponse.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.RoomOperResponse ? this.mergeFrom((RoomProtocol.RoomOperResponse) other) : super.mergeFrom(other);
            }

            public RoomProtocol.RoomOperResponse.Builder mergeFrom(RoomProtocol.RoomOperResponse other) {
                if (other == RoomProtocol.RoomOperResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOpetType()) {
                        this.setOpetType(other.getOpetType());
                    }

                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.RoomOperResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomOperType value = RoomProtocol.RoomOperType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.opetType_ = value;
                            }
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            RoomProtocol.RoomResult value = RoomProtocol.RoomResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.roomId_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasOpetType() {
                return (this.bitField0_ & 1) == 1;
            }

            public RoomProtocol.RoomOperType getOpetType() {
                return this.opetType_;
            }

            public RoomProtocol.RoomOperResponse.Builder setOpetType(RoomProtocol.RoomOperType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.opetType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomOperResponse.Builder clearOpetType() {
                this.bitField0_ &= -2;
                this.opetType_ = RoomProtocol.RoomOperType.SIT;
                this.onChanged();
                return this;
            }

            public boolean hasResult() {
                return (this.bitField0_ & 2) == 2;
            }

            public RoomProtocol.RoomResult getResult() {
                return this.result_;
            }

            public RoomProtocol.RoomOperResponse.Builder setResult(RoomProtocol.RoomResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomOperResponse.Builder clearResult() {
                this.bitField0_ &= -3;
                this.result_ = RoomProtocol.RoomResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasRoomId() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getRoomId() {
                Object ref = this.roomId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.RoomOperResponse.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.RoomOperResponse.Builder clearRoomId() {
                this.bitField0_ &= -5;
                this.roomId_ = RoomProtocol.RoomOperResponse.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            void setRoomId(ByteString value) {
                this.bitField0_ |= 4;
                this.roomId_ = value;
                this.onChanged();
            }
        }
    }

    public interface KickoutAlertOrBuilder extends MessageOrBuilder {
    }

    public static final class KickoutAlert extends GeneratedMessage implements RoomProtocol.KickoutAlertOrBuilder {
        private static final RoomProtocol.KickoutAlert defaultInstance;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private KickoutAlert(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private KickoutAlert(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.KickoutAlert getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.KickoutAlert getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_fieldAccessorTable;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.KickoutAlert parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.KickoutAlert.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.KickoutAlert parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.KickoutAlert.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.KickoutAlert parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.KickoutAlert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.KickoutAlert.Builder newBuilder() {
            return RoomProtocol.KickoutAlert.Builder.create();
        }

        public RoomProtocol.KickoutAlert.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.KickoutAlert.Builder newBuilder(RoomProtocol.KickoutAlert prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.KickoutAlert.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.KickoutAlert(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.KickoutAlert.Builder> implements RoomProtocol.KickoutAlertOrBuilder {
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_KickoutAlert_fieldAccessorTable;
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.KickoutAlert.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.KickoutAlert.Builder create() {
                return new RoomProtocol.KickoutAlert.Builder();
            }

            public RoomProtocol.KickoutAlert.Builder clear() {
                super.clear();
                return this;
            }

            public RoomProtocol.KickoutAlert.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.KickoutAlert.getDescriptor();
            }

            public RoomProtocol.KickoutAlert getDefaultInstanceForType() {
                return RoomProtocol.KickoutAlert.getDefaultInstance();
            }

            public RoomProtocol.KickoutAlert build() {
                RoomProtocol.KickoutAlert result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.KickoutAlert buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.KickoutAlert result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.KickoutAlert buildPartial() {
                RoomProtocol.KickoutAlert result = new RoomProtocol.KickoutAlert(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.KickoutAlert.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.KickoutAlert ? this.mergeFrom((RoomProtocol.KickoutAlert) other) : super.mergeFrom(other);
            }

            public RoomProtocol.KickoutAlert.Builder mergeFrom(RoomProtocol.KickoutAlert other) {
                if (other == RoomProtocol.KickoutAlert.getDefaultInstance()) {
                    return this;
                } else {
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.KickoutAlert.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }
        }
    }

    public interface GameStartAlertOrBuilder extends MessageOrBuilder {
        boolean hasIp();

        String getIp();

        boolean hasPort();

        int getPort();

        boolean hasGameUrl();

        String getGameUrl();

        boolean hasToken();

        String getToken();
    }

    public static final class GameStartAlert extends GeneratedMessage implements RoomProtocol.GameStartAlertOrBuilder {
        private static final RoomProtocol.GameStartAlert defaultInstance;
        public static final int IP_FIELD_NUMBER = 1;
        private Object ip_;
        public static final int PORT_FIELD_NUMBER = 2;
        private int port_;
        public static final int GAMEURL_FIELD_NUMBER = 3;
        private Object gameUrl_;
        public static final int TOKEN_FIELD_NUMBER = 4;
        private Object token_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private GameStartAlert(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private GameStartAlert(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static RoomProtocol.GameStartAlert getDefaultInstance() {
            return defaultInstance;
        }

        public RoomProtocol.GameStartAlert getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_fieldAccessorTable;
        }

        public boolean hasIp() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getIp() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.ip_ = s;
                }

                return s;
            }
        }

        private ByteString getIpBytes() {
            Object ref = this.ip_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.ip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasPort() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getPort() {
            return this.port_;
        }

        public boolean hasGameUrl() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getGameUrl() {
            Object ref = this.gameUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.gameUrl_ = s;
                }

                return s;
            }
        }

        private ByteString getGameUrlBytes() {
            Object ref = this.gameUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasToken() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getToken() {
            Object ref = this.token_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.token_ = s;
                }

                return s;
            }
        }

        private ByteString getTokenBytes() {
            Object ref = this.token_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.token_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.ip_ = "";
            this.port_ = 0;
            this.gameUrl_ = "";
            this.token_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getIpBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.port_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getGameUrlBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getTokenBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getIpBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.port_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getGameUrlBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getTokenBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static RoomProtocol.GameStartAlert parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseDelimitedFrom(InputStream input) throws IOException {
            RoomProtocol.GameStartAlert.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.GameStartAlert parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RoomProtocol.GameStartAlert.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static RoomProtocol.GameStartAlert parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static RoomProtocol.GameStartAlert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static RoomProtocol.GameStartAlert.Builder newBuilder() {
            return RoomProtocol.GameStartAlert.Builder.create();
        }

        public RoomProtocol.GameStartAlert.Builder newBuilderForType() {
            return newBuilder();
        }

        public static RoomProtocol.GameStartAlert.Builder newBuilder(RoomProtocol.GameStartAlert prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public RoomProtocol.GameStartAlert.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new RoomProtocol.GameStartAlert(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<RoomProtocol.GameStartAlert.Builder> implements RoomProtocol.GameStartAlertOrBuilder {
            private int bitField0_;
            private Object ip_;
            private int port_;
            private Object gameUrl_;
            private Object token_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return RoomProtocol.internal_static_com_obvora_hall_proto_GameStartAlert_fieldAccessorTable;
            }

            private Builder() {
                this.ip_ = "";
                this.port_ = 0;
                this.gameUrl_ = "";
                this.token_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.ip_ = "";
                this.port_ = 0;
                this.gameUrl_ = "";
                this.token_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (RoomProtocol.GameStartAlert.alwaysUseFieldBuilders) {
                }

            }

            private static RoomProtocol.GameStartAlert.Builder create() {
                return new RoomProtocol.GameStartAlert.Builder();
            }

            public RoomProtocol.GameStartAlert.Builder clear() {
                super.clear();
                this.ip_ = "";
                this.bitField0_ &= -2;
                this.port_ = 0;
                this.bitField0_ &= -3;
                this.gameUrl_ = "";
                this.bitField0_ &= -5;
                this.token_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public RoomProtocol.GameStartAlert.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RoomProtocol.GameStartAlert.getDescriptor();
            }

            public RoomProtocol.GameStartAlert getDefaultInstanceForType() {
                return RoomProtocol.GameStartAlert.getDefaultInstance();
            }

            public RoomProtocol.GameStartAlert build() {
                RoomProtocol.GameStartAlert result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private RoomProtocol.GameStartAlert buildParsed() throws InvalidProtocolBufferException {
                RoomProtocol.GameStartAlert result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public RoomProtocol.GameStartAlert buildPartial() {
                RoomProtocol.GameStartAlert result = new RoomProtocol.GameStartAlert(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.ip_ = this.ip_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.port_ = this.port_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.gameUrl_ = this.gameUrl_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.token_ = this.token_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public RoomProtocol.GameStartAlert.Builder mergeFrom(Message other) {
                return other instanceof RoomProtocol.GameStartAlert ? this.mergeFrom((RoomProtocol.GameStartAlert) other) : super.mergeFrom(other);
            }

            public RoomProtocol.GameStartAlert.Builder mergeFrom(RoomProtocol.GameStartAlert other) {
                if (other == RoomProtocol.GameStartAlert.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasIp()) {
                        this.setIp(other.getIp());
                    }

                    if (other.hasPort()) {
                        this.setPort(other.getPort());
                    }

                    if (other.hasGameUrl()) {
                        this.setGameUrl(other.getGameUrl());
                    }

                    if (other.hasToken()) {
                        this.setToken(other.getToken());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public RoomProtocol.GameStartAlert.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            this.ip_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.port_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.gameUrl_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            this.bitField0_ |= 8;
                            this.token_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasIp() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getIp() {
                Object ref = this.ip_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.ip_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.GameStartAlert.Builder setIp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.ip_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.GameStartAlert.Builder clearIp() {
                this.bitField0_ &= -2;
                this.ip_ = RoomProtocol.GameStartAlert.getDefaultInstance().getIp();
                this.onChanged();
                return this;
            }

            void setIp(ByteString value) {
                this.bitField0_ |= 1;
                this.ip_ = value;
                this.onChanged();
            }

            public boolean hasPort() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getPort() {
                return this.port_;
            }

            public RoomProtocol.GameStartAlert.Builder setPort(int value) {
                this.bitField0_ |= 2;
                this.port_ = value;
                this.onChanged();
                return this;
            }

            public RoomProtocol.GameStartAlert.Builder clearPort() {
                this.bitField0_ &= -3;
                this.port_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasGameUrl() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getGameUrl() {
                Object ref = this.gameUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.gameUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.GameStartAlert.Builder setGameUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.gameUrl_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.GameStartAlert.Builder clearGameUrl() {
                this.bitField0_ &= -5;
                this.gameUrl_ = RoomProtocol.GameStartAlert.getDefaultInstance().getGameUrl();
                this.onChanged();
                return this;
            }

            void setGameUrl(ByteString value) {
                this.bitField0_ |= 4;
                this.gameUrl_ = value;
                this.onChanged();
            }

            public boolean hasToken() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getToken() {
                Object ref = this.token_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.token_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public RoomProtocol.GameStartAlert.Builder setToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.token_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public RoomProtocol.GameStartAlert.Builder clearToken() {
                this.bitField0_ &= -9;
                this.token_ = RoomProtocol.GameStartAlert.getDefaultInstance().getToken();
                this.onChanged();
                return this;
            }

            void setToken(ByteString value) {
                this.bitField0_ |= 8;
                this.token_ = value;
                this.onChanged();
            }
        }
    }

    static {
        String[] descriptorData = new String[]{
                "\n\027hall/RoomProtocol.proto\022\025com.obvora.hall.proto\"\351\001\n\010"
                + "SeatInfo\022\017\n\007seatNum\030\001 \001(\005\0225\n\nseatStatus\030\002"
                + " \001(\0162!.com.obvora.hall.proto.SeatStatus\022\016\n\006isHost\030\003"
                + " \001(\010\022\017\n\007isReady\030\004 \001(\010\0225\n\nplayerInfo\030"
                + "\005 \001(\0132!.com.obvora.hall.proto.PlayerInfo\022=\n\016gameResultIn"
                + "fo\030\006 \001(\0132%.com.obvora.hall.proto.GameResultInfo\"9\n\nPlayer"
                + "Info\022\016\n\006userId\030\001 \001(\011\022\014\n\004name\030\002 \001"
                + "(\011\022\015\n\005image\030\003 \001(\011\"B\n\016GameResultInfo\022\016"
                + "\n\006winNum\030\001 \001(\005\022\017\n\007loseNum\030\002 \001(\005\022"
                + "\017\n\007exitNum\030\003 \001(\005\"\201\001\n\010RoomInfo\022\016\n\006"
                + "roomId\030\001 \001(\011\0221\n\010roomType\030\002 \001(\0162\037.com.o"
                + "bvora.hall.proto.RoomType\0222\n\011seatInfos\030\003 \003(\0132\037.com"
                + ".obvora.hall.proto.SeatInfo\"W\n\021CreateRoomRequest\022\017\n\007gameT"
                + "ag\030\001 \001(\011\0221\n\010roomType\030\002 \001(\0162\037.com.obvor"
                + "a.hall.proto.RoomType\"\213\001\n\022CreateRoomResponse\0221\n\006result"
                + "\030\001 \001(\0162!.com.obvora.hall.proto.RoomResult\022\017\n\007gameT"
                + "ag\030\002 \001(\011\0221\n\010roomInfo\030\003 \001(\0132\037.com.obvor"
                + "a.hall.proto.RoomInfo\"f\n\020EnterRoomRequest\022\017\n\007gameTag\030\001"
                + " \001(\011\0221\n\010roomType\030\002 \001(\0162\037.com.obvora.hall.pro"
                + "to.RoomType\022\016\n\006roomId\030\003 \001(\011\"\212\001\n\021EnterRo"
                + "omResponse\0221\n\006result\030\001 \001(\0162!.com.obvora.hall.proto.Ro"
                + "omResult\022\017\n\007gameTag\030\002 \001(\011\0221\n\010roomInfo\030\003"
                + " \001(\0132\037.com.obvora.hall.proto.RoomInfo\"#\n\021FollowRoomRequest"
                + "\022\016\n\006roomId\030\001 \001(\011\"\213\001\n\022FollowRoomResponse"
                + "\0221\n\006result\030\001 \001(\0162!.com.obvora.hall.proto.RoomResult\022"
                + "\017\n\007gameTag\030\002 \001(\011\0221\n\010roomInfo\030\003 \001(\013"
                + "2\037.com.obvora.hall.proto.RoomInfo\"?\n\011SeatInfos\0222\n\011seatInf"
                + "os\030\001 \003(\0132\037.com.obvora.hall.proto.SeatInfo\"\022\n\020Leav"
                + "eRoomRequest\"F\n\021LeaveRoomResponse\0221\n\006result\030\001 \001(\016"
                + "2!.com.obvora.hall.proto.RoomResult\"$\n\021ChangeRoomRequest\022\017\n\007"
                + "gameTag\030\001 \001(\011\"\213\001\n\022ChangeRoomResponse\022\017\n\007"
                + "gameTag\030\001 \001(\011\0221\n\006result\030\002 \001(\0162!.com.obvor"
                + "a.hall.proto.RoomResult\0221\n\010roomInfo\030\003 \001(\0132\037.com.ob"
                + "vora.hall.proto.RoomInfo\"i\n\017RoomOperRequest\0225\n\010opetType\030\001"
                + " \001(\0162#.com.obvora.hall.proto.RoomOperType\022\016\n\006roomId\030\002"
                + " \001(\011\022\017\n\007seatNum\030\003 \001(\005\"\214\001\n\020RoomOpe"
                + "rResponse\0225\n\010opetType\030\001 \001(\0162#.com.obvora.hall.proto.R"
                + "oomOperType\0221\n\006result\030\002 \001(\0162!.com.obvora.hall.proto.R"
                + "oomResult\022\016\n\006roomId\030\003 \001(\011\"\016\n\014KickoutAlert\""
                + "J\n\016GameStartAlert\022\n\n\002ip\030\001 \001(\011\022\014\n\004port\030"
                + "\002 \001(\005\022\017\n\007gameUrl\030\003 \001(\011\022\015\n\005token"
                + "\030\004 \001(\011*\"\n\010RoomType\022\n\n\006NORMAL\020\001\022\n\n\006"
                + "FRIEND\020\002*f\n\nRoomResult\022\013\n\007SUCCESS\020\000\022\016\n\nE"
                + "RR_NORMAL\020\001\022\026\n\022ERR_ROOM_NOT_EXIST\020\002\022\021\n\015E"
                + "RR_ROOM_FULL\020\003\022\020\n\014ERR_NOT_HOST\020\004*T\n\014RoomOperTy"
                + "pe\022\007\n\003SIT\020\001\022\011\n\005STAND\020\002\022\011\n\005READ"
                + "Y\020\003\022\020\n\014CANCEL_READY\020\004\022\010\n\004KICK\020\005\022"
                + "\011\n\005START\020\006*-\n\nSeatStatus\022\011\n\005EMPTY\020\000\022\010"
                + "\n\004USED\020\001\022\n\n\006CLOSED\020\002"
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, new RoomProtocolDescriptorAssigner());
    }
}
