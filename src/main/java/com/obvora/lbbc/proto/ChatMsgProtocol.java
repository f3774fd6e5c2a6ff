package com.obvora.lbbc.proto;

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
 * One-to-one chat messages of the lbbc connection (ChatMsgProtocol.proto), in protoc 2.4.1 form.
 * ChatMsgProtocolDescriptorAssigner fills the descriptors; ChatTypeValueMap and
 * ChatMsgResultValueMap are the enums' value maps.
 */
public final class ChatMsgProtocol {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatLogInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatLogInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatLog_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatLog_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatLogRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatLogRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatLogResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatLogResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatMsgRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatMsgRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatMsgResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatMsgResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatAck_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatAck_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_ChatLogSyn_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_ChatLogSyn_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_NewChatLogSyn_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_NewChatLogSyn_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_NewChatAck_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_NewChatAck_fieldAccessorTable;

    private ChatMsgProtocol() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public enum ChatType implements ProtocolMessageEnum {
        TEXT(0, 1),
        IMAGE(1, 2);

        public static final int TEXT_VALUE = 1;
        public static final int IMAGE_VALUE = 2;
        private static Internal.EnumLiteMap<ChatMsgProtocol.ChatType> internalValueMap = new ChatTypeValueMap();
        private static final ChatMsgProtocol.ChatType[] VALUES = new ChatMsgProtocol.ChatType[]{TEXT, IMAGE};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static ChatMsgProtocol.ChatType valueOf(int value) {
            switch (value) {
                case 1:
                    return TEXT;
                case 2:
                    return IMAGE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ChatMsgProtocol.ChatType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ChatMsgProtocol.getDescriptor().getEnumTypes().get(0);
        }

        public static ChatMsgProtocol.ChatType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private ChatType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum ChatMsgResult implements ProtocolMessageEnum {
        SUCCESS(0, 0),
        ERR_NORMAL(1, 1),
        ERR_NOT_FRIEND(2, 2);

        public static final int SUCCESS_VALUE = 0;
        public static final int ERR_NORMAL_VALUE = 1;
        public static final int ERR_NOT_FRIEND_VALUE = 2;
        private static Internal.EnumLiteMap<ChatMsgProtocol.ChatMsgResult> internalValueMap = new ChatMsgResultValueMap();
        private static final ChatMsgProtocol.ChatMsgResult[] VALUES = new ChatMsgProtocol.ChatMsgResult[]{SUCCESS, ERR_NORMAL, ERR_NOT_FRIEND};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static ChatMsgProtocol.ChatMsgResult valueOf(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERR_NORMAL;
                case 2:
                    return ERR_NOT_FRIEND;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ChatMsgProtocol.ChatMsgResult> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ChatMsgProtocol.getDescriptor().getEnumTypes().get(1);
        }

        public static ChatMsgProtocol.ChatMsgResult valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private ChatMsgResult(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public interface ChatLogInfoOrBuilder extends MessageOrBuilder {
        boolean hasUserId();

        String getUserId();

        boolean hasChatType();

        ChatMsgProtocol.ChatType getChatType();

        boolean hasContent();

        String getContent();

        boolean hasTime();

        long getTime();
    }

    public static final class ChatLogInfo extends GeneratedMessage implements ChatMsgProtocol.ChatLogInfoOrBuilder {
        private static final ChatMsgProtocol.ChatLogInfo defaultInstance;
        public static final int USERID_FIELD_NUMBER = 1;
        private Object userId_;
        public static final int CHATTYPE_FIELD_NUMBER = 2;
        private ChatMsgProtocol.ChatType chatType_;
        public static final int CONTENT_FIELD_NUMBER = 3;
        private Object content_;
        public static final int TIME_FIELD_NUMBER = 4;
        private long time_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatLogInfo(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatLogInfo(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatLogInfo getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatLogInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_fieldAccessorTable;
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

        public boolean hasChatType() {
            return (this.bitField0_ & 2) == 2;
        }

        public ChatMsgProtocol.ChatType getChatType() {
            return this.chatType_;
        }

        public boolean hasContent() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.content_ = s;
                }

                return s;
            }
        }

        private ByteString getContentBytes() {
            Object ref = this.content_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasTime() {
            return (this.bitField0_ & 8) == 8;
        }

        public long getTime() {
            return this.time_;
        }

        private void initFields() {
            this.userId_ = "";
            this.chatType_ = ChatMsgProtocol.ChatType.TEXT;
            this.content_ = "";
            this.time_ = 0L;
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
                output.writeEnum(2, this.chatType_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getContentBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.time_);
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
                    size += CodedOutputStream.computeEnumSize(2, this.chatType_.getNumber());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getContentBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt64Size(4, this.time_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatLogInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatLogInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogInfo.Builder newBuilder() {
            return ChatMsgProtocol.ChatLogInfo.Builder.create();
        }

        public ChatMsgProtocol.ChatLogInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatLogInfo.Builder newBuilder(ChatMsgProtocol.ChatLogInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatLogInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatLogInfo(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatLogInfo.Builder> implements ChatMsgProtocol.ChatLogInfoOrBuilder {
            private int bitField0_;
            private Object userId_;
            private ChatMsgProtocol.ChatType chatType_;
            private Object content_;
            private long time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogInfo_fieldAccessorTable;
            }

            private Builder() {
                this.userId_ = "";
                this.chatType_ = ChatMsgProtocol.ChatType.TEXT;
                this.content_ = "";
                this.time_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.userId_ = "";
                this.chatType_ = ChatMsgProtocol.ChatType.TEXT;
                this.content_ = "";
                this.time_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatLogInfo.alwaysUseFieldBuilders) {
                }

            }

            private static ChatMsgProtocol.ChatLogInfo.Builder create() {
                return new ChatMsgProtocol.ChatLogInfo.Builder();
            }

            public ChatMsgProtocol.ChatLogInfo.Builder clear() {
                super.clear();
                this.userId_ = "";
                this.bitField0_ &= -2;
                this.chatType_ = ChatMsgProtocol.ChatType.TEXT;
                this.bitField0_ &= -3;
                this.content_ = "";
                this.bitField0_ &= -5;
                this.time_ = 0L;
                this.bitField0_ &= -9;
                return this;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatLogInfo.getDescriptor();
            }

            public ChatMsgProtocol.ChatLogInfo getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatLogInfo build() {
                ChatMsgProtocol.ChatLogInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatLogInfo buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatLogInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatLogInfo buildPartial() {
                ChatMsgProtocol.ChatLogInfo result = new ChatMsgProtocol.ChatLogInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.userId_ = this.userId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.chatType_ = this.chatType_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.content_ = this.content_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.time_ = this.time_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatLogInfo ? this.mergeFrom((ChatMsgProtocol.ChatLogInfo) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatLogInfo.Builder mergeFrom(ChatMsgProtocol.ChatLogInfo other) {
                if (other == ChatMsgProtocol.ChatLogInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.hasChatType()) {
                        this.setChatType(other.getChatType());
                    }

                    if (other.hasContent()) {
                        this.setContent(other.getContent());
                    }

                    if (other.hasTime()) {
                        this.setTime(other.getTime());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                        case 16: {
                            int rawValue = input.readEnum();
                            ChatMsgProtocol.ChatType value = ChatMsgProtocol.ChatType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.chatType_ = value;
                            }
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.content_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.time_ = input.readInt64();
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

            public ChatMsgProtocol.ChatLogInfo.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.userId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogInfo.Builder clearUserId() {
                this.bitField0_ &= -2;
                this.userId_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance().getUserId();
                this.onChanged();
                return this;
            }

            void setUserId(ByteString value) {
                this.bitField0_ |= 1;
                this.userId_ = value;
                this.onChanged();
            }

            public boolean hasChatType() {
                return (this.bitField0_ & 2) == 2;
            }

            public ChatMsgProtocol.ChatType getChatType() {
                return this.chatType_;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder setChatType(ChatMsgProtocol.ChatType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.chatType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogInfo.Builder clearChatType() {
                this.bitField0_ &= -3;
                this.chatType_ = ChatMsgProtocol.ChatType.TEXT;
                this.onChanged();
                return this;
            }

            public boolean hasContent() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getContent() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatLogInfo.Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.content_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogInfo.Builder clearContent() {
                this.bitField0_ &= -5;
                this.content_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance().getContent();
                this.onChanged();
                return this;
            }

            void setContent(ByteString value) {
                this.bitField0_ |= 4;
                this.content_ = value;
                this.onChanged();
            }

            public boolean hasTime() {
                return (this.bitField0_ & 8) == 8;
            }

            public long getTime() {
                return this.time_;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder setTime(long value) {
                this.bitField0_ |= 8;
                this.time_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder clearTime() {
                this.bitField0_ &= -9;
                this.time_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChatLogOrBuilder extends MessageOrBuilder {
        boolean hasIndex();

        long getIndex();

        boolean hasChatLogInfo();

        ChatMsgProtocol.ChatLogInfo getChatLogInfo();

        ChatMsgProtocol.ChatLogInfoOrBuilder getChatLogInfoOrBuilder();
    }

    public static final class ChatLog extends GeneratedMessage implements ChatMsgProtocol.ChatLogOrBuilder {
        private static final ChatMsgProtocol.ChatLog defaultInstance;
        public static final int INDEX_FIELD_NUMBER = 1;
        private long index_;
        public static final int CHATLOGINFO_FIELD_NUMBER = 2;
        private ChatMsgProtocol.ChatLogInfo chatLogInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatLog(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatLog(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatLog getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatLog getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_fieldAccessorTable;
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getIndex() {
            return this.index_;
        }

        public boolean hasChatLogInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        public ChatMsgProtocol.ChatLogInfo getChatLogInfo() {
            return this.chatLogInfo_;
        }

        public ChatMsgProtocol.ChatLogInfoOrBuilder getChatLogInfoOrBuilder() {
            return this.chatLogInfo_;
        }

        private void initFields() {
            this.index_ = 0L;
            this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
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
                output.writeInt64(1, this.index_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.chatLogInfo_);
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
                    size += CodedOutputStream.computeInt64Size(1, this.index_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.chatLogInfo_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatLog.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLog parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatLog.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLog parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLog.Builder newBuilder() {
            return ChatMsgProtocol.ChatLog.Builder.create();
        }

        public ChatMsgProtocol.ChatLog.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatLog.Builder newBuilder(ChatMsgProtocol.ChatLog prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatLog.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatLog(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatLog.Builder> implements ChatMsgProtocol.ChatLogOrBuilder {
            private int bitField0_;
            private long index_;
            private ChatMsgProtocol.ChatLogInfo chatLogInfo_;
            private SingleFieldBuilder<ChatMsgProtocol.ChatLogInfo, ChatMsgProtocol.ChatLogInfo.Builder, ChatMsgProtocol.ChatLogInfoOrBuilder> chatLogInfoBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLog_fieldAccessorTable;
            }

            private Builder() {
                this.index_ = 0L;
                this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.index_ = 0L;
                this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatLog.alwaysUseFieldBuilders) {
                    this.getChatLogInfoFieldBuilder();
                }

            }

            private static ChatMsgProtocol.ChatLog.Builder create() {
                return new ChatMsgProtocol.ChatLog.Builder();
            }

            public ChatMsgProtocol.ChatLog.Builder clear() {
                super.clear();
                this.index_ = 0L;
                this.bitField0_ &= -2;
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                } else {
                    this.chatLogInfoBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatLog.getDescriptor();
            }

            public ChatMsgProtocol.ChatLog getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatLog.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatLog build() {
                ChatMsgProtocol.ChatLog result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatLog buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatLog result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatLog buildPartial() {
                ChatMsgProtocol.ChatLog result = new ChatMsgProtocol.ChatLog(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.index_ = this.index_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                if (this.chatLogInfoBuilder_ == null) {
                    result.chatLogInfo_ = this.chatLogInfo_;
                } else {
                    result.chatLogInfo_ = this.chatLogInfoBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatLog.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatLog ? this.mergeFrom((ChatMsgProtocol.ChatLog) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatLog.Builder mergeFrom(ChatMsgProtocol.ChatLog other) {
                if (other == ChatMsgProtocol.ChatLog.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasIndex()) {
                        this.setIndex(other.getIndex());
                    }

                    if (other.hasChatLogInfo()) {
                        this.mergeChatLogInfo(other.getChatLogInfo());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatLog.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.index_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            ChatMsgProtocol.ChatLogInfo.Builder subBuilder = ChatMsgProtocol.ChatLogInfo.newBuilder();
                            if (this.hasChatLogInfo()) {
                                subBuilder.mergeFrom(this.getChatLogInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setChatLogInfo(subBuilder.buildPartial());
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

            public boolean hasIndex() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getIndex() {
                return this.index_;
            }

            public ChatMsgProtocol.ChatLog.Builder setIndex(long value) {
                this.bitField0_ |= 1;
                this.index_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder clearIndex() {
                this.bitField0_ &= -2;
                this.index_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasChatLogInfo() {
                return (this.bitField0_ & 2) == 2;
            }

            public ChatMsgProtocol.ChatLogInfo getChatLogInfo() {
                return this.chatLogInfoBuilder_ == null ? this.chatLogInfo_ : this.chatLogInfoBuilder_.getMessage();
            }

            public ChatMsgProtocol.ChatLog.Builder setChatLogInfo(ChatMsgProtocol.ChatLogInfo value) {
                if (this.chatLogInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.chatLogInfo_ = value;
                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder setChatLogInfo(ChatMsgProtocol.ChatLogInfo.Builder builderForValue) {
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder mergeChatLogInfo(ChatMsgProtocol.ChatLogInfo value) {
                if (this.chatLogInfoBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.chatLogInfo_ != ChatMsgProtocol.ChatLogInfo.getDefaultInstance()) {
                        this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.newBuilder(this.chatLogInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.chatLogInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder clearChatLogInfo() {
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder getChatLogInfoBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return this.getChatLogInfoFieldBuilder().getBuilder();
            }

            public ChatMsgProtocol.ChatLogInfoOrBuilder getChatLogInfoOrBuilder() {
                return this.chatLogInfoBuilder_ != null ? this.chatLogInfoBuilder_.getMessageOrBuilder() : this.chatLogInfo_;
            }

            private SingleFieldBuilder<ChatMsgProtocol.ChatLogInfo, ChatMsgProtocol.ChatLogInfo.Builder, ChatMsgProtocol.ChatLogInfoOrBuilder> getChatLogInfoFieldBuilder() {
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfoBuilder_ = new SingleFieldBuilder<ChatMsgProtocol.ChatLogInfo, ChatMsgProtocol.ChatLogInfo.Builder, ChatMsgProtocol.ChatLogInfoOrBuilder>(this.chatLogInfo_, this.getParentForChildren(), this.isClean());
                    this.chatLogInfo_ = null;
                }

                return this.chatLogInfoBuilder_;
            }
        }
    }

    public interface ChatLogRequestOrBuilder extends MessageOrBuilder {
        boolean hasTargetId();

        String getTargetId();

        boolean hasStartIndex();

        long getStartIndex();
    }

    public static final class ChatLogRequest extends GeneratedMessage implements ChatMsgProtocol.ChatLogRequestOrBuilder {
        private static final ChatMsgProtocol.ChatLogRequest defaultInstance;
        public static final int TARGETID_FIELD_NUMBER = 1;
        private Object targetId_;
        public static final int STARTINDEX_FIELD_NUMBER = 2;
        private long startIndex_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatLogRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatLogRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatLogRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatLogRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_fieldAccessorTable;
        }

        public boolean hasTargetId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getTargetId() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetIdBytes() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasStartIndex() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getStartIndex() {
            return this.startIndex_;
        }

        private void initFields() {
            this.targetId_ = "";
            this.startIndex_ = 0L;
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
                output.writeBytes(1, this.getTargetIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.startIndex_);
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
                    size += CodedOutputStream.computeBytesSize(1, this.getTargetIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt64Size(2, this.startIndex_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatLogRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatLogRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogRequest.Builder newBuilder() {
            return ChatMsgProtocol.ChatLogRequest.Builder.create();
        }

        public ChatMsgProtocol.ChatLogRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatLogRequest.Builder newBuilder(ChatMsgProtocol.ChatLogRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatLogRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatLogRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatLogRequest.Builder> implements ChatMsgProtocol.ChatLogRequestOrBuilder {
            private int bitField0_;
            private Object targetId_;
            private long startIndex_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogRequest_fieldAccessorTable;
            }

            private Builder() {
                this.targetId_ = "";
                this.startIndex_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.targetId_ = "";
                this.startIndex_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatLogRequest.alwaysUseFieldBuilders) {
                }

            }

            private static ChatMsgProtocol.ChatLogRequest.Builder create() {
                return new ChatMsgProtocol.ChatLogRequest.Builder();
            }

            public ChatMsgProtocol.ChatLogRequest.Builder clear() {
                super.clear();
                this.targetId_ = "";
                this.bitField0_ &= -2;
                this.startIndex_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatLogRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatLogRequest.getDescriptor();
            }

            public ChatMsgProtocol.ChatLogRequest getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatLogRequest.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatLogRequest build() {
                ChatMsgProtocol.ChatLogRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatLogRequest buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatLogRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatLogRequest buildPartial() {
                ChatMsgProtocol.ChatLogRequest result = new ChatMsgProtocol.ChatLogRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.targetId_ = this.targetId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.startIndex_ = this.startIndex_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatLogRequest.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatLogRequest ? this.mergeFrom((ChatMsgProtocol.ChatLogRequest) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatLogRequest.Builder mergeFrom(ChatMsgProtocol.ChatLogRequest other) {
                if (other == ChatMsgProtocol.ChatLogRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTargetId()) {
                        this.setTargetId(other.getTargetId());
                    }

                    if (other.hasStartIndex()) {
                        this.setStartIndex(other.getStartIndex());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatLogRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.targetId_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.startIndex_ = input.readInt64();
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

            public boolean hasTargetId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getTargetId() {
                Object ref = this.targetId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatLogRequest.Builder setTargetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.targetId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogRequest.Builder clearTargetId() {
                this.bitField0_ &= -2;
                this.targetId_ = ChatMsgProtocol.ChatLogRequest.getDefaultInstance().getTargetId();
                this.onChanged();
                return this;
            }

            void setTargetId(ByteString value) {
                this.bitField0_ |= 1;
                this.targetId_ = value;
                this.onChanged();
            }

            public boolean hasStartIndex() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getStartIndex() {
                return this.startIndex_;
            }

            public ChatMsgProtocol.ChatLogRequest.Builder setStartIndex(long value) {
                this.bitField0_ |= 2;
                this.startIndex_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatLogRequest.Builder clearStartIndex() {
                this.bitField0_ &= -3;
                this.startIndex_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChatLogResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        ChatMsgProtocol.ChatMsgResult getResult();

        boolean hasTargetId();

        String getTargetId();

        boolean hasStartIndex();

        long getStartIndex();

        List<ChatMsgProtocol.ChatLog> getChatLogsList();

        ChatMsgProtocol.ChatLog getChatLogs(int index);

        int getChatLogsCount();

        List<? extends ChatMsgProtocol.ChatLogOrBuilder> getChatLogsOrBuilderList();

        ChatMsgProtocol.ChatLogOrBuilder getChatLogsOrBuilder(int index);
    }

    public static final class ChatLogResponse extends GeneratedMessage implements ChatMsgProtocol.ChatLogResponseOrBuilder {
        private static final ChatMsgProtocol.ChatLogResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private ChatMsgProtocol.ChatMsgResult result_;
        public static final int TARGETID_FIELD_NUMBER = 2;
        private Object targetId_;
        public static final int STARTINDEX_FIELD_NUMBER = 3;
        private long startIndex_;
        public static final int CHATLOGS_FIELD_NUMBER = 4;
        private List<ChatMsgProtocol.ChatLog> chatLogs_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatLogResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatLogResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatLogResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatLogResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public ChatMsgProtocol.ChatMsgResult getResult() {
            return this.result_;
        }

        public boolean hasTargetId() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getTargetId() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetIdBytes() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasStartIndex() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getStartIndex() {
            return this.startIndex_;
        }

        public List<ChatMsgProtocol.ChatLog> getChatLogsList() {
            return this.chatLogs_;
        }

        public int getChatLogsCount() {
            return this.chatLogs_.size();
        }

        public ChatMsgProtocol.ChatLog getChatLogs(int index) {
            return this.chatLogs_.get(index);
        }

        public List<? extends ChatMsgProtocol.ChatLogOrBuilder> getChatLogsOrBuilderList() {
            return this.chatLogs_;
        }

        public ChatMsgProtocol.ChatLogOrBuilder getChatLogsOrBuilder(int index) {
            return this.chatLogs_.get(index);
        }

        private void initFields() {
            this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
            this.targetId_ = "";
            this.startIndex_ = 0L;
            this.chatLogs_ = Collections.emptyList();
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
                output.writeBytes(2, this.getTargetIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.startIndex_);
            }

            for (int i = 0; i < this.chatLogs_.size(); ++i) {
                output.writeMessage(4, this.chatLogs_.get(i));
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
                    size += CodedOutputStream.computeBytesSize(2, this.getTargetIdBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt64Size(3, this.startIndex_);
                }

                for (int i = 0; i < this.chatLogs_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(4, this.chatLogs_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatLogResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatLogResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogResponse.Builder newBuilder() {
            return ChatMsgProtocol.ChatLogResponse.Builder.create();
        }

        public ChatMsgProtocol.ChatLogResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatLogResponse.Builder newBuilder(ChatMsgProtocol.ChatLogResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatLogResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatLogResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatLogResponse.Builder> implements ChatMsgProtocol.ChatLogResponseOrBuilder {
            private int bitField0_;
            private ChatMsgProtocol.ChatMsgResult result_;
            private Object targetId_;
            private long startIndex_;
            private List<ChatMsgProtocol.ChatLog> chatLogs_;
            private RepeatedFieldBuilder<ChatMsgProtocol.ChatLog, ChatMsgProtocol.ChatLog.Builder, ChatMsgProtocol.ChatLogOrBuilder> chatLogsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.targetId_ = "";
                this.startIndex_ = 0L;
                this.chatLogs_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.targetId_ = "";
                this.startIndex_ = 0L;
                this.chatLogs_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatLogResponse.alwaysUseFieldBuilders) {
                    this.getChatLogsFieldBuilder();
                }

            }

            private static ChatMsgProtocol.ChatLogResponse.Builder create() {
                return new ChatMsgProtocol.ChatLogResponse.Builder();
            }

            public ChatMsgProtocol.ChatLogResponse.Builder clear() {
                super.clear();
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.bitField0_ &= -2;
                this.targetId_ = "";
                this.bitField0_ &= -3;
                this.startIndex_ = 0L;
                this.bitField0_ &= -5;
                if (this.chatLogsBuilder_ == null) {
                    this.chatLogs_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                } else {
                    this.chatLogsBuilder_.clear();
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatLogResponse.getDescriptor();
            }

            public ChatMsgProtocol.ChatLogResponse getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatLogResponse.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatLogResponse build() {
                ChatMsgProtocol.ChatLogResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatLogResponse buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatLogResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatLogResponse buildPartial() {
                ChatMsgProtocol.ChatLogResponse result = new ChatMsgProtocol.ChatLogResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.targetId_ = this.targetId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.startIndex_ = this.startIndex_;
                if (this.chatLogsBuilder_ == null) {
                    if ((this.bitField0_ & 8) == 8) {
                        this.chatLogs_ = Collections.unmodifiableList(this.chatLogs_);
                        this.bitField0_ &= -9;
                    }

                    result.chatLogs_ = this.chatLogs_;
                } else {
                    result.chatLogs_ = this.chatLogsBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatLogResponse ? this.mergeFrom((ChatMsgProtocol.ChatLogResponse) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatLogResponse.Builder mergeFrom(ChatMsgProtocol.ChatLogResponse other) {
                if (other == ChatMsgProtocol.ChatLogResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasTargetId()) {
                        this.setTargetId(other.getTargetId());
                    }

                    if (other.hasStartIndex()) {
                        this.setStartIndex(other.getStartIndex());
                    }

                    if (this.chatLogsBuilder_ == null) {
                        if (!other.chatLogs_.isEmpty()) {
                            if (this.chatLogs_.isEmpty()) {
                                this.chatLogs_ = other.chatLogs_;
                                this.bitField0_ &= -9;
                            } else {
                                this.ensureChatLogsIsMutable();
                                this.chatLogs_.addAll(other.chatLogs_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.chatLogs_.isEmpty()) {
                        if (this.chatLogsBuilder_.isEmpty()) {
                            this.chatLogsBuilder_.dispose();
                            this.chatLogsBuilder_ = null;
                            this.chatLogs_ = other.chatLogs_;
                            this.bitField0_ &= -9;
                            this.chatLogsBuilder_ = ChatMsgProtocol.ChatLogResponse.alwaysUseFieldBuilders ? this.getChatLogsFieldBuilder() : null;
                        } else {
                            this.chatLogsBuilder_.addAllMessages(other.chatLogs_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            ChatMsgProtocol.ChatMsgResult value = ChatMsgProtocol.ChatMsgResult.valueOf(rawValue);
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
                            this.targetId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.startIndex_ = input.readInt64();
                            break;
                        }
                        case 34: {
                            ChatMsgProtocol.ChatLog.Builder subBuilder = ChatMsgProtocol.ChatLog.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            this.addChatLogs(subBuilder.buildPartial());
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

            public ChatMsgProtocol.ChatMsgResult getResult() {
                return this.result_;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder setResult(ChatMsgProtocol.ChatMsgResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasTargetId() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getTargetId() {
                Object ref = this.targetId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatLogResponse.Builder setTargetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.targetId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogResponse.Builder clearTargetId() {
                this.bitField0_ &= -3;
                this.targetId_ = ChatMsgProtocol.ChatLogResponse.getDefaultInstance().getTargetId();
                this.onChanged();
                return this;
            }

            void setTargetId(ByteString value) {
                this.bitField0_ |= 2;
                this.targetId_ = value;
                this.onChanged();
            }

            public boolean hasStartIndex() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getStartIndex() {
                return this.startIndex_;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder setStartIndex(long value) {
                this.bitField0_ |= 4;
                this.startIndex_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder clearStartIndex() {
                this.bitField0_ &= -5;
                this.startIndex_ = 0L;
                this.onChanged();
                return this;
            }

            private void ensureChatLogsIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.chatLogs_ = new ArrayList<ChatMsgProtocol.ChatLog>(this.chatLogs_);
                    this.bitField0_ |= 8;
                }

            }

            public List<ChatMsgProtocol.ChatLog> getChatLogsList() {
                return this.chatLogsBuilder_ == null ? Collections.unmodifiableList(this.chatLogs_) : this.chatLogsBuilder_.getMessageList();
            }

            public int getChatLogsCount() {
                return this.chatLogsBuilder_ == null ? this.chatLogs_.size() : this.chatLogsBuilder_.getCount();
            }

            public ChatMsgProtocol.ChatLog getChatLogs(int index) {
                return this.chatLogsBuilder_ == null ? this.chatLogs_.get(index) : this.chatLogsBuilder_.getMessage(index);
            }

            public ChatMsgProtocol.ChatLogResponse.Builder setChatLogs(int index, ChatMsgProtocol.ChatLog value) {
                if (this.chatLogsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatLogsIsMutable();
                    this.chatLogs_.set(index, value);
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder addChatLogs(ChatMsgProtocol.ChatLog value) {
                if (this.chatLogsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatLogsIsMutable();
                    this.chatLogs_.add(value);
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.addMessage(value);
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder addChatLogs(int index, ChatMsgProtocol.ChatLog value) {
                if (this.chatLogsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatLogsIsMutable();
                    this.chatLogs_.add(index, value);
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder setChatLogs(int index, ChatMsgProtocol.ChatLog.Builder builderForValue) {
                if (this.chatLogsBuilder_ == null) {
                    this.ensureChatLogsIsMutable();
                    this.chatLogs_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder addChatLogs(ChatMsgProtocol.ChatLog.Builder builderForValue) {
                if (this.chatLogsBuilder_ == null) {
                    this.ensureChatLogsIsMutable();
                    this.chatLogs_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder addAllChatLogs(Iterable<? extends ChatMsgProtocol.ChatLog> values) {
                if (this.chatLogsBuilder_ == null) {
                    this.ensureChatLogsIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.chatLogs_);
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder clearChatLogs() {
                if (this.chatLogsBuilder_ == null) {
                    this.chatLogs_ = Collections.emptyList();
                    this.bitField0_ &= -9;
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.clear();
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogResponse.Builder removeChatLogs(int index) {
                if (this.chatLogsBuilder_ == null) {
                    this.ensureChatLogsIsMutable();
                    this.chatLogs_.remove(index);
                    this.onChanged();
                } else {
                    this.chatLogsBuilder_.remove(index);
                }

                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder getChatLogsBuilder(int index) {
                return this.getChatLogsFieldBuilder().getBuilder(index);
            }

            public ChatMsgProtocol.ChatLogOrBuilder getChatLogsOrBuilder(int index) {
                return this.chatLogsBuilder_ == null ? this.chatLogs_.get(index) : this.chatLogsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ChatMsgProtocol.ChatLogOrBuilder> getChatLogsOrBuilderList() {
                return this.chatLogsBuilder_ != null ? this.chatLogsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.chatLogs_);
            }

            public ChatMsgProtocol.ChatLog.Builder addChatLogsBuilder() {
                return this.getChatLogsFieldBuilder().addBuilder(ChatMsgProtocol.ChatLog.getDefaultInstance());
            }

            public ChatMsgProtocol.ChatLog.Builder addChatLogsBuilder(int index) {
                return this.getChatLogsFieldBuilder().addBuilder(index, ChatMsgProtocol.ChatLog.getDefaultInstance());
            }

            public List<ChatMsgProtocol.ChatLog.Builder> getChatLogsBuilderList() {
                return this.getChatLogsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ChatMsgProtocol.ChatLog, ChatMsgProtocol.ChatLog.Builder, ChatMsgProtocol.ChatLogOrBuilder> getChatLogsFieldBuilder() {
                if (this.chatLogsBuilder_ == null) {
                    this.chatLogsBuilder_ = new RepeatedFieldBuilder<ChatMsgProtocol.ChatLog, ChatMsgProtocol.ChatLog.Builder, ChatMsgProtocol.ChatLogOrBuilder>(this.chatLogs_, (this.bitField0_ & 8) == 8, this.getParentForChildren(), this.isClean());
                    this.chatLogs_ = null;
                }

                return this.chatLogsBuilder_;
            }
        }
    }

    public interface ChatMsgRequestOrBuilder extends MessageOrBuilder {
        boolean hasTargetId();

        String getTargetId();

        boolean hasChatLogInfo();

        ChatMsgProtocol.ChatLogInfo getChatLogInfo();

        ChatMsgProtocol.ChatLogInfoOrBuilder getChatLogInfoOrBuilder();

        boolean hasId();

        long getId();
    }

    public static final class ChatMsgRequest extends GeneratedMessage implements ChatMsgProtocol.ChatMsgRequestOrBuilder {
        private static final ChatMsgProtocol.ChatMsgRequest defaultInstance;
        public static final int TARGETID_FIELD_NUMBER = 1;
        private Object targetId_;
        public static final int CHATLOGINFO_FIELD_NUMBER = 2;
        private ChatMsgProtocol.ChatLogInfo chatLogInfo_;
        public static final int ID_FIELD_NUMBER = 3;
        private long id_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatMsgRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMsgRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatMsgRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatMsgRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_fieldAccessorTable;
        }

        public boolean hasTargetId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getTargetId() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetIdBytes() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasChatLogInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        public ChatMsgProtocol.ChatLogInfo getChatLogInfo() {
            return this.chatLogInfo_;
        }

        public ChatMsgProtocol.ChatLogInfoOrBuilder getChatLogInfoOrBuilder() {
            return this.chatLogInfo_;
        }

        public boolean hasId() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getId() {
            return this.id_;
        }

        private void initFields() {
            this.targetId_ = "";
            this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
            this.id_ = 0L;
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
                output.writeBytes(1, this.getTargetIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.chatLogInfo_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.id_);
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
                    size += CodedOutputStream.computeBytesSize(1, this.getTargetIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.chatLogInfo_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt64Size(3, this.id_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatMsgRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatMsgRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatMsgRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgRequest.Builder newBuilder() {
            return ChatMsgProtocol.ChatMsgRequest.Builder.create();
        }

        public ChatMsgProtocol.ChatMsgRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatMsgRequest.Builder newBuilder(ChatMsgProtocol.ChatMsgRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatMsgRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatMsgRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatMsgRequest.Builder> implements ChatMsgProtocol.ChatMsgRequestOrBuilder {
            private int bitField0_;
            private Object targetId_;
            private ChatMsgProtocol.ChatLogInfo chatLogInfo_;
            private SingleFieldBuilder<ChatMsgProtocol.ChatLogInfo, ChatMsgProtocol.ChatLogInfo.Builder, ChatMsgProtocol.ChatLogInfoOrBuilder> chatLogInfoBuilder_;
            private long id_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgRequest_fieldAccessorTable;
            }

            private Builder() {
                this.targetId_ = "";
                this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                this.id_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.targetId_ = "";
                this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                this.id_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatMsgRequest.alwaysUseFieldBuilders) {
                    this.getChatLogInfoFieldBuilder();
                }

            }

            private static ChatMsgProtocol.ChatMsgRequest.Builder create() {
                return new ChatMsgProtocol.ChatMsgRequest.Builder();
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder clear() {
                super.clear();
                this.targetId_ = "";
                this.bitField0_ &= -2;
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                } else {
                    this.chatLogInfoBuilder_.clear();
                }

                this.bitField0_ &= -3;
                this.id_ = 0L;
                this.bitField0_ &= -5;
                return this;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatMsgRequest.getDescriptor();
            }

            public ChatMsgProtocol.ChatMsgRequest getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatMsgRequest.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatMsgRequest build() {
                ChatMsgProtocol.ChatMsgRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatMsgRequest buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatMsgRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatMsgRequest buildPartial() {
                ChatMsgProtocol.ChatMsgRequest result = new ChatMsgProtocol.ChatMsgRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.targetId_ = this.targetId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                if (this.chatLogInfoBuilder_ == null) {
                    result.chatLogInfo_ = this.chatLogInfo_;
                } else {
                    result.chatLogInfo_ = this.chatLogInfoBuilder_.build();
                }

                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.id_ = this.id_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatMsgRequest ? this.mergeFrom((ChatMsgProtocol.ChatMsgRequest) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder mergeFrom(ChatMsgProtocol.ChatMsgRequest other) {
                if (other == ChatMsgProtocol.ChatMsgRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTargetId()) {
                        this.setTargetId(other.getTargetId());
                    }

                    if (other.hasChatLogInfo()) {
                        this.mergeChatLogInfo(other.getChatLogInfo());
                    }

                    if (other.hasId()) {
                        this.setId(other.getId());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.targetId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            ChatMsgProtocol.ChatLogInfo.Builder subBuilder = ChatMsgProtocol.ChatLogInfo.newBuilder();
                            if (this.hasChatLogInfo()) {
                                subBuilder.mergeFrom(this.getChatLogInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setChatLogInfo(subBuilder.buildPartial());
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.id_ = input.readInt64();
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

            public boolean hasTargetId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getTargetId() {
                Object ref = this.targetId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder setTargetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.targetId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder clearTargetId() {
                this.bitField0_ &= -2;
                this.targetId_ = ChatMsgProtocol.ChatMsgRequest.getDefaultInstance().getTargetId();
                this.onChanged();
                return this;
            }

            void setTargetId(ByteString value) {
                this.bitField0_ |= 1;
                this.targetId_ = value;
                this.onChanged();
            }

            public boolean hasChatLogInfo() {
                return (this.bitField0_ & 2) == 2;
            }

            public ChatMsgProtocol.ChatLogInfo getChatLogInfo() {
                return this.chatLogInfoBuilder_ == null ? this.chatLogInfo_ : this.chatLogInfoBuilder_.getMessage();
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder setChatLogInfo(ChatMsgProtocol.ChatLogInfo value) {
                if (this.chatLogInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.chatLogInfo_ = value;
                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder setChatLogInfo(ChatMsgProtocol.ChatLogInfo.Builder builderForValue) {
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder mergeChatLogInfo(ChatMsgProtocol.ChatLogInfo value) {
                if (this.chatLogInfoBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.chatLogInfo_ != ChatMsgProtocol.ChatLogInfo.getDefaultInstance()) {
                        this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.newBuilder(this.chatLogInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.chatLogInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder clearChatLogInfo() {
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfo_ = ChatMsgProtocol.ChatLogInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.chatLogInfoBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatLogInfo.Builder getChatLogInfoBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return this.getChatLogInfoFieldBuilder().getBuilder();
            }

            public ChatMsgProtocol.ChatLogInfoOrBuilder getChatLogInfoOrBuilder() {
                return this.chatLogInfoBuilder_ != null ? this.chatLogInfoBuilder_.getMessageOrBuilder() : this.chatLogInfo_;
            }

            private SingleFieldBuilder<ChatMsgProtocol.ChatLogInfo, ChatMsgProtocol.ChatLogInfo.Builder, ChatMsgProtocol.ChatLogInfoOrBuilder> getChatLogInfoFieldBuilder() {
                if (this.chatLogInfoBuilder_ == null) {
                    this.chatLogInfoBuilder_ = new SingleFieldBuilder<ChatMsgProtocol.ChatLogInfo, ChatMsgProtocol.ChatLogInfo.Builder, ChatMsgProtocol.ChatLogInfoOrBuilder>(this.chatLogInfo_, this.getParentForChildren(), this.isClean());
                    this.chatLogInfo_ = null;
                }

                return this.chatLogInfoBuilder_;
            }

            public boolean hasId() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getId() {
                return this.id_;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder setId(long value) {
                this.bitField0_ |= 4;
                this.id_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatMsgRequest.Builder clearId() {
                this.bitField0_ &= -5;
                this.id_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChatMsgResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        ChatMsgProtocol.ChatMsgResult getResult();

        boolean hasTargetId();

        String getTargetId();

        boolean hasId();

        long getId();

        boolean hasIndex();

        long getIndex();

        boolean hasTime();

        long getTime();
    }

    public static final class ChatMsgResponse extends GeneratedMessage implements ChatMsgProtocol.ChatMsgResponseOrBuilder {
        private static final ChatMsgProtocol.ChatMsgResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private ChatMsgProtocol.ChatMsgResult result_;
        public static final int TARGETID_FIELD_NUMBER = 2;
        private Object targetId_;
        public static final int ID_FIELD_NUMBER = 3;
        private long id_;
        public static final int INDEX_FIELD_NUMBER = 4;
        private long index_;
        public static final int TIME_FIELD_NUMBER = 5;
        private long time_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatMsgResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMsgResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatMsgResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatMsgResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public ChatMsgProtocol.ChatMsgResult getResult() {
            return this.result_;
        }

        public boolean hasTargetId() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getTargetId() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetIdBytes() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasId() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getId() {
            return this.id_;
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 8) == 8;
        }

        public long getIndex() {
            return this.index_;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 16) == 16;
        }

        public long getTime() {
            return this.time_;
        }

        private void initFields() {
            this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
            this.targetId_ = "";
            this.id_ = 0L;
            this.index_ = 0L;
            this.time_ = 0L;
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
                output.writeBytes(2, this.getTargetIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt64(3, this.id_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.index_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeInt64(5, this.time_);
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
                    size += CodedOutputStream.computeBytesSize(2, this.getTargetIdBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt64Size(3, this.id_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt64Size(4, this.index_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeInt64Size(5, this.time_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatMsgResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatMsgResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatMsgResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatMsgResponse.Builder newBuilder() {
            return ChatMsgProtocol.ChatMsgResponse.Builder.create();
        }

        public ChatMsgProtocol.ChatMsgResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatMsgResponse.Builder newBuilder(ChatMsgProtocol.ChatMsgResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatMsgResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatMsgResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatMsgResponse.Builder> implements ChatMsgProtocol.ChatMsgResponseOrBuilder {
            private int bitField0_;
            private ChatMsgProtocol.ChatMsgResult result_;
            private Object targetId_;
            private long id_;
            private long index_;
            private long time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatMsgResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.targetId_ = "";
                this.id_ = 0L;
                this.index_ = 0L;
                this.time_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.targetId_ = "";
                this.id_ = 0L;
                this.index_ = 0L;
                this.time_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatMsgResponse.alwaysUseFieldBuilders) {
                }

            }

            private static ChatMsgProtocol.ChatMsgResponse.Builder create() {
                return new ChatMsgProtocol.ChatMsgResponse.Builder();
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clear() {
                super.clear();
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.bitField0_ &= -2;
                this.targetId_ = "";
                this.bitField0_ &= -3;
                this.id_ = 0L;
                this.bitField0_ &= -5;
                this.index_ = 0L;
                this.bitField0_ &= -9;
                this.time_ = 0L;
                this.bitField0_ &= -17;
                return this;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatMsgResponse.getDescriptor();
            }

            public ChatMsgProtocol.ChatMsgResponse getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatMsgResponse.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatMsgResponse build() {
                ChatMsgProtocol.ChatMsgResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatMsgResponse buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatMsgResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatMsgResponse buildPartial() {
                ChatMsgProtocol.ChatMsgResponse result = new ChatMsgProtocol.ChatMsgResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.targetId_ = this.targetId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.id_ = this.id_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.index_ = this.index_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.time_ = this.time_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatMsgResponse ? this.mergeFrom((ChatMsgProtocol.ChatMsgResponse) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder mergeFrom(ChatMsgProtocol.ChatMsgResponse other) {
                if (other == ChatMsgProtocol.ChatMsgResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasTargetId()) {
                        this.setTargetId(other.getTargetId());
                    }

                    if (other.hasId()) {
                        this.setId(other.getId());
                    }

                    if (other.hasIndex()) {
                        this.setIndex(other.getIndex());
                    }

                    if (other.hasTime()) {
                        this.setTime(other.getTime());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            ChatMsgProtocol.ChatMsgResult value = ChatMsgProtocol.ChatMsgResult.valueOf(rawValue);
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
                            this.targetId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.id_ = input.readInt64();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.index_ = input.readInt64();
                            break;
                        }
                        case 40: {
                            this.bitField0_ |= 16;
                            this.time_ = input.readInt64();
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

            public ChatMsgProtocol.ChatMsgResult getResult() {
                return this.result_;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder setResult(ChatMsgProtocol.ChatMsgResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = ChatMsgProtocol.ChatMsgResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasTargetId() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getTargetId() {
                Object ref = this.targetId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder setTargetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.targetId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clearTargetId() {
                this.bitField0_ &= -3;
                this.targetId_ = ChatMsgProtocol.ChatMsgResponse.getDefaultInstance().getTargetId();
                this.onChanged();
                return this;
            }

            void setTargetId(ByteString value) {
                this.bitField0_ |= 2;
                this.targetId_ = value;
                this.onChanged();
            }

            public boolean hasId() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getId() {
                return this.id_;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder setId(long value) {
                this.bitField0_ |= 4;
                this.id_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clearId() {
                this.bitField0_ &= -5;
                this.id_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasIndex() {
                return (this.bitField0_ & 8) == 8;
            }

            public long getIndex() {
                return this.index_;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder setIndex(long value) {
                this.bitField0_ |= 8;
                this.index_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clearIndex() {
                this.bitField0_ &= -9;
                this.index_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasTime() {
                return (this.bitField0_ & 16) == 16;
            }

            public long getTime() {
                return this.time_;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder setTime(long value) {
                this.bitField0_ |= 16;
                this.time_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatMsgResponse.Builder clearTime() {
                this.bitField0_ &= -17;
                this.time_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChatAckOrBuilder extends MessageOrBuilder {
        boolean hasTargetId();

        String getTargetId();

        boolean hasIndex();

        long getIndex();
    }

    public static final class ChatAck extends GeneratedMessage implements ChatMsgProtocol.ChatAckOrBuilder {
        private static final ChatMsgProtocol.ChatAck defaultInstance;
        public static final int TARGETID_FIELD_NUMBER = 1;
        private Object targetId_;
        public static final int INDEX_FIELD_NUMBER = 2;
        private long index_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatAck(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatAck(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatAck getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatAck getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_fieldAccessorTable;
        }

        public boolean hasTargetId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getTargetId() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetIdBytes() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getIndex() {
            return this.index_;
        }

        private void initFields() {
            this.targetId_ = "";
            this.index_ = 0L;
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
                output.writeBytes(1, this.getTargetIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.index_);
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
                    size += CodedOutputStream.computeBytesSize(1, this.getTargetIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt64Size(2, this.index_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatAck.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatAck.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatAck parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatAck.Builder newBuilder() {
            return ChatMsgProtocol.ChatAck.Builder.create();
        }

        public ChatMsgProtocol.ChatAck.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatAck.Builder newBuilder(ChatMsgProtocol.ChatAck prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatAck.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatAck(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatAck.Builder> implements ChatMsgProtocol.ChatAckOrBuilder {
            private int bitField0_;
            private Object targetId_;
            private long index_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatAck_fieldAccessorTable;
            }

            private Builder() {
                this.targetId_ = "";
                this.index_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.targetId_ = "";
                this.index_ = 0L;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatAck.alwaysUseFieldBuilders) {
                }

            }

            private static ChatMsgProtocol.ChatAck.Builder create() {
                return new ChatMsgProtocol.ChatAck.Builder();
            }

            public ChatMsgProtocol.ChatAck.Builder clear() {
                super.clear();
                this.targetId_ = "";
                this.bitField0_ &= -2;
                this.index_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatAck.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatAck.getDescriptor();
            }

            public ChatMsgProtocol.ChatAck getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatAck.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatAck build() {
                ChatMsgProtocol.ChatAck result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatAck buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatAck result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatAck buildPartial() {
                ChatMsgProtocol.ChatAck result = new ChatMsgProtocol.ChatAck(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.targetId_ = this.targetId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.index_ = this.index_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatAck.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatAck ? this.mergeFrom((ChatMsgProtocol.ChatAck) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatAck.Builder mergeFrom(ChatMsgProtocol.ChatAck other) {
                if (other == ChatMsgProtocol.ChatAck.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTargetId()) {
                        this.setTargetId(other.getTargetId());
                    }

                    if (other.hasIndex()) {
                        this.setIndex(other.getIndex());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatAck.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.targetId_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.index_ = input.readInt64();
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

            public boolean hasTargetId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getTargetId() {
                Object ref = this.targetId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatAck.Builder setTargetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.targetId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatAck.Builder clearTargetId() {
                this.bitField0_ &= -2;
                this.targetId_ = ChatMsgProtocol.ChatAck.getDefaultInstance().getTargetId();
                this.onChanged();
                return this;
            }

            void setTargetId(ByteString value) {
                this.bitField0_ |= 1;
                this.targetId_ = value;
                this.onChanged();
            }

            public boolean hasIndex() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getIndex() {
                return this.index_;
            }

            public ChatMsgProtocol.ChatAck.Builder setIndex(long value) {
                this.bitField0_ |= 2;
                this.index_ = value;
                this.onChanged();
                return this;
            }

            public ChatMsgProtocol.ChatAck.Builder clearIndex() {
                this.bitField0_ &= -3;
                this.index_ = 0L;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChatLogSynOrBuilder extends MessageOrBuilder {
        boolean hasTargetId();

        String getTargetId();

        boolean hasChatLog();

        ChatMsgProtocol.ChatLog getChatLog();

        ChatMsgProtocol.ChatLogOrBuilder getChatLogOrBuilder();
    }

    public static final class ChatLogSyn extends GeneratedMessage implements ChatMsgProtocol.ChatLogSynOrBuilder {
        private static final ChatMsgProtocol.ChatLogSyn defaultInstance;
        public static final int TARGETID_FIELD_NUMBER = 1;
        private Object targetId_;
        public static final int CHATLOG_FIELD_NUMBER = 2;
        private ChatMsgProtocol.ChatLog chatLog_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatLogSyn(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatLogSyn(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.ChatLogSyn getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.ChatLogSyn getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_fieldAccessorTable;
        }

        public boolean hasTargetId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getTargetId() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetIdBytes() {
            Object ref = this.targetId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasChatLog() {
            return (this.bitField0_ & 2) == 2;
        }

        public ChatMsgProtocol.ChatLog getChatLog() {
            return this.chatLog_;
        }

        public ChatMsgProtocol.ChatLogOrBuilder getChatLogOrBuilder() {
            return this.chatLog_;
        }

        private void initFields() {
            this.targetId_ = "";
            this.chatLog_ = ChatMsgProtocol.ChatLog.getDefaultInstance();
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
                output.writeBytes(1, this.getTargetIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.chatLog_);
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
                    size += CodedOutputStream.computeBytesSize(1, this.getTargetIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.chatLog_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.ChatLogSyn.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogSyn parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.ChatLogSyn.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.ChatLogSyn.Builder newBuilder() {
            return ChatMsgProtocol.ChatLogSyn.Builder.create();
        }

        public ChatMsgProtocol.ChatLogSyn.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.ChatLogSyn.Builder newBuilder(ChatMsgProtocol.ChatLogSyn prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.ChatLogSyn.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.ChatLogSyn(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.ChatLogSyn.Builder> implements ChatMsgProtocol.ChatLogSynOrBuilder {
            private int bitField0_;
            private Object targetId_;
            private ChatMsgProtocol.ChatLog chatLog_;
            private SingleFieldBuilder<ChatMsgProtocol.ChatLog, ChatMsgProtocol.ChatLog.Builder, ChatMsgProtocol.ChatLogOrBuilder> chatLogBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_ChatLogSyn_fieldAccessorTable;
            }

            private Builder() {
                this.targetId_ = "";
                this.chatLog_ = ChatMsgProtocol.ChatLog.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.targetId_ = "";
                this.chatLog_ = ChatMsgProtocol.ChatLog.getDefaultInstance();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.ChatLogSyn.alwaysUseFieldBuilders) {
                    this.getChatLogFieldBuilder();
                }

            }

            private static ChatMsgProtocol.ChatLogSyn.Builder create() {
                return new ChatMsgProtocol.ChatLogSyn.Builder();
            }

            public ChatMsgProtocol.ChatLogSyn.Builder clear() {
                super.clear();
                this.targetId_ = "";
                this.bitField0_ &= -2;
                if (this.chatLogBuilder_ == null) {
                    this.chatLog_ = ChatMsgProtocol.ChatLog.getDefaultInstance();
                } else {
                    this.chatLogBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.ChatLogSyn.getDescriptor();
            }

            public ChatMsgProtocol.ChatLogSyn getDefaultInstanceForType() {
                return ChatMsgProtocol.ChatLogSyn.getDefaultInstance();
            }

            public ChatMsgProtocol.ChatLogSyn build() {
                ChatMsgProtocol.ChatLogSyn result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.ChatLogSyn buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.ChatLogSyn result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.ChatLogSyn buildPartial() {
                ChatMsgProtocol.ChatLogSyn result = new ChatMsgProtocol.ChatLogSyn(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.targetId_ = this.targetId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                if (this.chatLogBuilder_ == null) {
                    result.chatLog_ = this.chatLog_;
                } else {
                    result.chatLog_ = this.chatLogBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.ChatLogSyn ? this.mergeFrom((ChatMsgProtocol.ChatLogSyn) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.ChatLogSyn.Builder mergeFrom(ChatMsgProtocol.ChatLogSyn other) {
                if (other == ChatMsgProtocol.ChatLogSyn.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTargetId()) {
                        this.setTargetId(other.getTargetId());
                    }

                    if (other.hasChatLog()) {
                        this.mergeChatLog(other.getChatLog());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.targetId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            ChatMsgProtocol.ChatLog.Builder subBuilder = ChatMsgProtocol.ChatLog.newBuilder();
                            if (this.hasChatLog()) {
                                subBuilder.mergeFrom(this.getChatLog());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setChatLog(subBuilder.buildPartial());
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

            public boolean hasTargetId() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getTargetId() {
                Object ref = this.targetId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatMsgProtocol.ChatLogSyn.Builder setTargetId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.targetId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatMsgProtocol.ChatLogSyn.Builder clearTargetId() {
                this.bitField0_ &= -2;
                this.targetId_ = ChatMsgProtocol.ChatLogSyn.getDefaultInstance().getTargetId();
                this.onChanged();
                return this;
            }

            void setTargetId(ByteString value) {
                this.bitField0_ |= 1;
                this.targetId_ = value;
                this.onChanged();
            }

            public boolean hasChatLog() {
                return (this.bitField0_ & 2) == 2;
            }

            public ChatMsgProtocol.ChatLog getChatLog() {
                return this.chatLogBuilder_ == null ? this.chatLog_ : this.chatLogBuilder_.getMessage();
            }

            public ChatMsgProtocol.ChatLogSyn.Builder setChatLog(ChatMsgProtocol.ChatLog value) {
                if (this.chatLogBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.chatLog_ = value;
                    this.onChanged();
                } else {
                    this.chatLogBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder setChatLog(ChatMsgProtocol.ChatLog.Builder builderForValue) {
                if (this.chatLogBuilder_ == null) {
                    this.chatLog_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.chatLogBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder mergeChatLog(ChatMsgProtocol.ChatLog value) {
                if (this.chatLogBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.chatLog_ != ChatMsgProtocol.ChatLog.getDefaultInstance()) {
                        this.chatLog_ = ChatMsgProtocol.ChatLog.newBuilder(this.chatLog_).mergeFrom(value).buildPartial();
                    } else {
                        this.chatLog_ = value;
                    }

                    this.onChanged();
                } else {
                    this.chatLogBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder clearChatLog() {
                if (this.chatLogBuilder_ == null) {
                    this.chatLog_ = ChatMsgProtocol.ChatLog.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.chatLogBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            public ChatMsgProtocol.ChatLog.Builder getChatLogBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return this.getChatLogFieldBuilder().getBuilder();
            }

            public ChatMsgProtocol.ChatLogOrBuilder getChatLogOrBuilder() {
                return this.chatLogBuilder_ != null ? this.chatLogBuilder_.getMessageOrBuilder() : this.chatLog_;
            }

            private SingleFieldBuilder<ChatMsgProtocol.ChatLog, ChatMsgProtocol.ChatLog.Builder, ChatMsgProtocol.ChatLogOrBuilder> getChatLogFieldBuilder() {
                if (this.chatLogBuilder_ == null) {
                    this.chatLogBuilder_ = new SingleFieldBuilder<ChatMsgProtocol.ChatLog, ChatMsgProtocol.ChatLog.Builder, ChatMsgProtocol.ChatLogOrBuilder>(this.chatLog_, this.getParentForChildren(), this.isClean());
                    this.chatLog_ = null;
                }

                return this.chatLogBuilder_;
            }
        }
    }

    public interface NewChatLogSynOrBuilder extends MessageOrBuilder {
        List<ChatMsgProtocol.ChatLogSyn> getChatLogSynsList();

        ChatMsgProtocol.ChatLogSyn getChatLogSyns(int index);

        int getChatLogSynsCount();

        List<? extends ChatMsgProtocol.ChatLogSynOrBuilder> getChatLogSynsOrBuilderList();

        ChatMsgProtocol.ChatLogSynOrBuilder getChatLogSynsOrBuilder(int index);
    }

    public static final class NewChatLogSyn extends GeneratedMessage implements ChatMsgProtocol.NewChatLogSynOrBuilder {
        private static final ChatMsgProtocol.NewChatLogSyn defaultInstance;
        public static final int CHATLOGSYNS_FIELD_NUMBER = 1;
        private List<ChatMsgProtocol.ChatLogSyn> chatLogSyns_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private NewChatLogSyn(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private NewChatLogSyn(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.NewChatLogSyn getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.NewChatLogSyn getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_fieldAccessorTable;
        }

        public List<ChatMsgProtocol.ChatLogSyn> getChatLogSynsList() {
            return this.chatLogSyns_;
        }

        public int getChatLogSynsCount() {
            return this.chatLogSyns_.size();
        }

        public ChatMsgProtocol.ChatLogSyn getChatLogSyns(int index) {
            return this.chatLogSyns_.get(index);
        }

        public List<? extends ChatMsgProtocol.ChatLogSynOrBuilder> getChatLogSynsOrBuilderList() {
            return this.chatLogSyns_;
        }

        public ChatMsgProtocol.ChatLogSynOrBuilder getChatLogSynsOrBuilder(int index) {
            return this.chatLogSyns_.get(index);
        }

        private void initFields() {
            this.chatLogSyns_ = Collections.emptyList();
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
            for (int i = 0; i < this.chatLogSyns_.size(); ++i) {
                output.writeMessage(1, this.chatLogSyns_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                for (int i = 0; i < this.chatLogSyns_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.chatLogSyns_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.NewChatLogSyn.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.NewChatLogSyn parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.NewChatLogSyn.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatLogSyn.Builder newBuilder() {
            return ChatMsgProtocol.NewChatLogSyn.Builder.create();
        }

        public ChatMsgProtocol.NewChatLogSyn.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.NewChatLogSyn.Builder newBuilder(ChatMsgProtocol.NewChatLogSyn prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.NewChatLogSyn.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.NewChatLogSyn(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.NewChatLogSyn.Builder> implements ChatMsgProtocol.NewChatLogSynOrBuilder {
            private int bitField0_;
            private List<ChatMsgProtocol.ChatLogSyn> chatLogSyns_;
            private RepeatedFieldBuilder<ChatMsgProtocol.ChatLogSyn, ChatMsgProtocol.ChatLogSyn.Builder, ChatMsgProtocol.ChatLogSynOrBuilder> chatLogSynsBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatLogSyn_fieldAccessorTable;
            }

            private Builder() {
                this.chatLogSyns_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.chatLogSyns_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.NewChatLogSyn.alwaysUseFieldBuilders) {
                    this.getChatLogSynsFieldBuilder();
                }

            }

            private static ChatMsgProtocol.NewChatLogSyn.Builder create() {
                return new ChatMsgProtocol.NewChatLogSyn.Builder();
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder clear() {
                super.clear();
                if (this.chatLogSynsBuilder_ == null) {
                    this.chatLogSyns_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.chatLogSynsBuilder_.clear();
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.NewChatLogSyn.getDescriptor();
            }

            public ChatMsgProtocol.NewChatLogSyn getDefaultInstanceForType() {
                return ChatMsgProtocol.NewChatLogSyn.getDefaultInstance();
            }

            public ChatMsgProtocol.NewChatLogSyn build() {
                ChatMsgProtocol.NewChatLogSyn result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.NewChatLogSyn buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.NewChatLogSyn result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.NewChatLogSyn buildPartial() {
                ChatMsgProtocol.NewChatLogSyn result = new ChatMsgProtocol.NewChatLogSyn(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (this.chatLogSynsBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.chatLogSyns_ = Collections.unmodifiableList(this.chatLogSyns_);
                        this.bitField0_ &= -2;
                    }

                    result.chatLogSyns_ = this.chatLogSyns_;
                } else {
                    result.chatLogSyns_ = this.chatLogSynsBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.NewChatLogSyn ? this.mergeFrom((ChatMsgProtocol.NewChatLogSyn) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder mergeFrom(ChatMsgProtocol.NewChatLogSyn other) {
                if (other == ChatMsgProtocol.NewChatLogSyn.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.chatLogSynsBuilder_ == null) {
                        if (!other.chatLogSyns_.isEmpty()) {
                            if (this.chatLogSyns_.isEmpty()) {
                                this.chatLogSyns_ = other.chatLogSyns_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureChatLogSynsIsMutable();
                                this.chatLogSyns_.addAll(other.chatLogSyns_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.chatLogSyns_.isEmpty()) {
                        if (this.chatLogSynsBuilder_.isEmpty()) {
                            this.chatLogSynsBuilder_.dispose();
                            this.chatLogSynsBuilder_ = null;
                            this.chatLogSyns_ = other.chatLogSyns_;
                            this.bitField0_ &= -2;
                            this.chatLogSynsBuilder_ = ChatMsgProtocol.NewChatLogSyn.alwaysUseFieldBuilders ? this.getChatLogSynsFieldBuilder() : null;
                        } else {
                            this.chatLogSynsBuilder_.addAllMessages(other.chatLogSyns_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            ChatMsgProtocol.ChatLogSyn.Builder subBuilder = ChatMsgProtocol.ChatLogSyn.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            this.addChatLogSyns(subBuilder.buildPartial());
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

            private void ensureChatLogSynsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.chatLogSyns_ = new ArrayList<ChatMsgProtocol.ChatLogSyn>(this.chatLogSyns_);
                    this.bitField0_ |= 1;
                }

            }

            public List<ChatMsgProtocol.ChatLogSyn> getChatLogSynsList() {
                return this.chatLogSynsBuilder_ == null ? Collections.unmodifiableList(this.chatLogSyns_) : this.chatLogSynsBuilder_.getMessageList();
            }

            public int getChatLogSynsCount() {
                return this.chatLogSynsBuilder_ == null ? this.chatLogSyns_.size() : this.chatLogSynsBuilder_.getCount();
            }

            public ChatMsgProtocol.ChatLogSyn getChatLogSyns(int index) {
                return this.chatLogSynsBuilder_ == null ? this.chatLogSyns_.get(index) : this.chatLogSynsBuilder_.getMessage(index);
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder setChatLogSyns(int index, ChatMsgProtocol.ChatLogSyn value) {
                if (this.chatLogSynsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatLogSynsIsMutable();
                    this.chatLogSyns_.set(index, value);
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder addChatLogSyns(ChatMsgProtocol.ChatLogSyn value) {
                if (this.chatLogSynsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatLogSynsIsMutable();
                    this.chatLogSyns_.add(value);
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.addMessage(value);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder addChatLogSyns(int index, ChatMsgProtocol.ChatLogSyn value) {
                if (this.chatLogSynsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatLogSynsIsMutable();
                    this.chatLogSyns_.add(index, value);
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder setChatLogSyns(int index, ChatMsgProtocol.ChatLogSyn.Builder builderForValue) {
                if (this.chatLogSynsBuilder_ == null) {
                    this.ensureChatLogSynsIsMutable();
                    this.chatLogSyns_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder addChatLogSyns(ChatMsgProtocol.ChatLogSyn.Builder builderForValue) {
                if (this.chatLogSynsBuilder_ == null) {
                    this.ensureChatLogSynsIsMutable();
                    this.chatLogSyns_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder addAllChatLogSyns(Iterable<? extends ChatMsgProtocol.ChatLogSyn> values) {
                if (this.chatLogSynsBuilder_ == null) {
                    this.ensureChatLogSynsIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.chatLogSyns_);
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder clearChatLogSyns() {
                if (this.chatLogSynsBuilder_ == null) {
                    this.chatLogSyns_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.clear();
                }

                return this;
            }

            public ChatMsgProtocol.NewChatLogSyn.Builder removeChatLogSyns(int index) {
                if (this.chatLogSynsBuilder_ == null) {
                    this.ensureChatLogSynsIsMutable();
                    this.chatLogSyns_.remove(index);
                    this.onChanged();
                } else {
                    this.chatLogSynsBuilder_.remove(index);
                }

                return this;
            }

            public ChatMsgProtocol.ChatLogSyn.Builder getChatLogSynsBuilder(int index) {
                return this.getChatLogSynsFieldBuilder().getBuilder(index);
            }

            public ChatMsgProtocol.ChatLogSynOrBuilder getChatLogSynsOrBuilder(int index) {
                return this.chatLogSynsBuilder_ == null ? this.chatLogSyns_.get(index) : this.chatLogSynsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ChatMsgProtocol.ChatLogSynOrBuilder> getChatLogSynsOrBuilderList() {
                return this.chatLogSynsBuilder_ != null ? this.chatLogSynsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.chatLogSyns_);
            }

            public ChatMsgProtocol.ChatLogSyn.Builder addChatLogSynsBuilder() {
                return this.getChatLogSynsFieldBuilder().addBuilder(ChatMsgProtocol.ChatLogSyn.getDefaultInstance());
            }

            public ChatMsgProtocol.ChatLogSyn.Builder addChatLogSynsBuilder(int index) {
                return this.getChatLogSynsFieldBuilder().addBuilder(index, ChatMsgProtocol.ChatLogSyn.getDefaultInstance());
            }

            public List<ChatMsgProtocol.ChatLogSyn.Builder> getChatLogSynsBuilderList() {
                return this.getChatLogSynsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ChatMsgProtocol.ChatLogSyn, ChatMsgProtocol.ChatLogSyn.Builder, ChatMsgProtocol.ChatLogSynOrBuilder> getChatLogSynsFieldBuilder() {
                if (this.chatLogSynsBuilder_ == null) {
                    this.chatLogSynsBuilder_ = new RepeatedFieldBuilder<ChatMsgProtocol.ChatLogSyn, ChatMsgProtocol.ChatLogSyn.Builder, ChatMsgProtocol.ChatLogSynOrBuilder>(this.chatLogSyns_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.chatLogSyns_ = null;
                }

                return this.chatLogSynsBuilder_;
            }
        }
    }

    public interface NewChatAckOrBuilder extends MessageOrBuilder {
        List<ChatMsgProtocol.ChatAck> getChatAcksList();

        ChatMsgProtocol.ChatAck getChatAcks(int index);

        int getChatAcksCount();

        List<? extends ChatMsgProtocol.ChatAckOrBuilder> getChatAcksOrBuilderList();

        ChatMsgProtocol.ChatAckOrBuilder getChatAcksOrBuilder(int index);
    }

    public static final class NewChatAck extends GeneratedMessage implements ChatMsgProtocol.NewChatAckOrBuilder {
        private static final ChatMsgProtocol.NewChatAck defaultInstance;
        public static final int CHATACKS_FIELD_NUMBER = 1;
        private List<ChatMsgProtocol.ChatAck> chatAcks_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private NewChatAck(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private NewChatAck(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMsgProtocol.NewChatAck getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMsgProtocol.NewChatAck getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_fieldAccessorTable;
        }

        public List<ChatMsgProtocol.ChatAck> getChatAcksList() {
            return this.chatAcks_;
        }

        public int getChatAcksCount() {
            return this.chatAcks_.size();
        }

        public ChatMsgProtocol.ChatAck getChatAcks(int index) {
            return this.chatAcks_.get(index);
        }

        public List<? extends ChatMsgProtocol.ChatAckOrBuilder> getChatAcksOrBuilderList() {
            return this.chatAcks_;
        }

        public ChatMsgProtocol.ChatAckOrBuilder getChatAcksOrBuilder(int index) {
            return this.chatAcks_.get(index);
        }

        private void initFields() {
            this.chatAcks_ = Collections.emptyList();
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
            for (int i = 0; i < this.chatAcks_.size(); ++i) {
                output.writeMessage(1, this.chatAcks_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                for (int i = 0; i < this.chatAcks_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.chatAcks_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseDelimitedFrom(InputStream input) throws IOException {
            ChatMsgProtocol.NewChatAck.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.NewChatAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatMsgProtocol.NewChatAck.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatMsgProtocol.NewChatAck.Builder newBuilder() {
            return ChatMsgProtocol.NewChatAck.Builder.create();
        }

        public ChatMsgProtocol.NewChatAck.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMsgProtocol.NewChatAck.Builder newBuilder(ChatMsgProtocol.NewChatAck prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMsgProtocol.NewChatAck.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatMsgProtocol.NewChatAck(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatMsgProtocol.NewChatAck.Builder> implements ChatMsgProtocol.NewChatAckOrBuilder {
            private int bitField0_;
            private List<ChatMsgProtocol.ChatAck> chatAcks_;
            private RepeatedFieldBuilder<ChatMsgProtocol.ChatAck, ChatMsgProtocol.ChatAck.Builder, ChatMsgProtocol.ChatAckOrBuilder> chatAcksBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatMsgProtocol.internal_static_com_obvora_lbbc_proto_NewChatAck_fieldAccessorTable;
            }

            private Builder() {
                this.chatAcks_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.chatAcks_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatMsgProtocol.NewChatAck.alwaysUseFieldBuilders) {
                    this.getChatAcksFieldBuilder();
                }

            }

            private static ChatMsgProtocol.NewChatAck.Builder create() {
                return new ChatMsgProtocol.NewChatAck.Builder();
            }

            public ChatMsgProtocol.NewChatAck.Builder clear() {
                super.clear();
                if (this.chatAcksBuilder_ == null) {
                    this.chatAcks_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.chatAcksBuilder_.clear();
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatMsgProtocol.NewChatAck.getDescriptor();
            }

            public ChatMsgProtocol.NewChatAck getDefaultInstanceForType() {
                return ChatMsgProtocol.NewChatAck.getDefaultInstance();
            }

            public ChatMsgProtocol.NewChatAck build() {
                ChatMsgProtocol.NewChatAck result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatMsgProtocol.NewChatAck buildParsed() throws InvalidProtocolBufferException {
                ChatMsgProtocol.NewChatAck result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatMsgProtocol.NewChatAck buildPartial() {
                ChatMsgProtocol.NewChatAck result = new ChatMsgProtocol.NewChatAck(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (this.chatAcksBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.chatAcks_ = Collections.unmodifiableList(this.chatAcks_);
                        this.bitField0_ &= -2;
                    }

                    result.chatAcks_ = this.chatAcks_;
                } else {
                    result.chatAcks_ = this.chatAcksBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatMsgProtocol.NewChatAck.Builder mergeFrom(Message other) {
                return other instanceof ChatMsgProtocol.NewChatAck ? this.mergeFrom((ChatMsgProtocol.NewChatAck) other) : super.mergeFrom(other);
            }

            public ChatMsgProtocol.NewChatAck.Builder mergeFrom(ChatMsgProtocol.NewChatAck other) {
                if (other == ChatMsgProtocol.NewChatAck.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.chatAcksBuilder_ == null) {
                        if (!other.chatAcks_.isEmpty()) {
                            if (this.chatAcks_.isEmpty()) {
                                this.chatAcks_ = other.chatAcks_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureChatAcksIsMutable();
                                this.chatAcks_.addAll(other.chatAcks_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.chatAcks_.isEmpty()) {
                        if (this.chatAcksBuilder_.isEmpty()) {
                            this.chatAcksBuilder_.dispose();
                            this.chatAcksBuilder_ = null;
                            this.chatAcks_ = other.chatAcks_;
                            this.bitField0_ &= -2;
                            this.chatAcksBuilder_ = ChatMsgProtocol.NewChatAck.alwaysUseFieldBuilders ? this.getChatAcksFieldBuilder() : null;
                        } else {
                            this.chatAcksBuilder_.addAllMessages(other.chatAcks_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ChatMsgProtocol.NewChatAck.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            ChatMsgProtocol.ChatAck.Builder subBuilder = ChatMsgProtocol.ChatAck.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            this.addChatAcks(subBuilder.buildPartial());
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

            private void ensureChatAcksIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.chatAcks_ = new ArrayList<ChatMsgProtocol.ChatAck>(this.chatAcks_);
                    this.bitField0_ |= 1;
                }

            }

            public List<ChatMsgProtocol.ChatAck> getChatAcksList() {
                return this.chatAcksBuilder_ == null ? Collections.unmodifiableList(this.chatAcks_) : this.chatAcksBuilder_.getMessageList();
            }

            public int getChatAcksCount() {
                return this.chatAcksBuilder_ == null ? this.chatAcks_.size() : this.chatAcksBuilder_.getCount();
            }

            public ChatMsgProtocol.ChatAck getChatAcks(int index) {
                return this.chatAcksBuilder_ == null ? this.chatAcks_.get(index) : this.chatAcksBuilder_.getMessage(index);
            }

            public ChatMsgProtocol.NewChatAck.Builder setChatAcks(int index, ChatMsgProtocol.ChatAck value) {
                if (this.chatAcksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatAcksIsMutable();
                    this.chatAcks_.set(index, value);
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder addChatAcks(ChatMsgProtocol.ChatAck value) {
                if (this.chatAcksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatAcksIsMutable();
                    this.chatAcks_.add(value);
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.addMessage(value);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder addChatAcks(int index, ChatMsgProtocol.ChatAck value) {
                if (this.chatAcksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureChatAcksIsMutable();
                    this.chatAcks_.add(index, value);
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder setChatAcks(int index, ChatMsgProtocol.ChatAck.Builder builderForValue) {
                if (this.chatAcksBuilder_ == null) {
                    this.ensureChatAcksIsMutable();
                    this.chatAcks_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder addChatAcks(ChatMsgProtocol.ChatAck.Builder builderForValue) {
                if (this.chatAcksBuilder_ == null) {
                    this.ensureChatAcksIsMutable();
                    this.chatAcks_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder addAllChatAcks(Iterable<? extends ChatMsgProtocol.ChatAck> values) {
                if (this.chatAcksBuilder_ == null) {
                    this.ensureChatAcksIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.chatAcks_);
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder clearChatAcks() {
                if (this.chatAcksBuilder_ == null) {
                    this.chatAcks_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.clear();
                }

                return this;
            }

            public ChatMsgProtocol.NewChatAck.Builder removeChatAcks(int index) {
                if (this.chatAcksBuilder_ == null) {
                    this.ensureChatAcksIsMutable();
                    this.chatAcks_.remove(index);
                    this.onChanged();
                } else {
                    this.chatAcksBuilder_.remove(index);
                }

                return this;
            }

            public ChatMsgProtocol.ChatAck.Builder getChatAcksBuilder(int index) {
                return this.getChatAcksFieldBuilder().getBuilder(index);
            }

            public ChatMsgProtocol.ChatAckOrBuilder getChatAcksOrBuilder(int index) {
                return this.chatAcksBuilder_ == null ? this.chatAcks_.get(index) : this.chatAcksBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ChatMsgProtocol.ChatAckOrBuilder> getChatAcksOrBuilderList() {
                return this.chatAcksBuilder_ != null ? this.chatAcksBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.chatAcks_);
            }

            public ChatMsgProtocol.ChatAck.Builder addChatAcksBuilder() {
                return this.getChatAcksFieldBuilder().addBuilder(ChatMsgProtocol.ChatAck.getDefaultInstance());
            }

            public ChatMsgProtocol.ChatAck.Builder addChatAcksBuilder(int index) {
                return this.getChatAcksFieldBuilder().addBuilder(index, ChatMsgProtocol.ChatAck.getDefaultInstance());
            }

            public List<ChatMsgProtocol.ChatAck.Builder> getChatAcksBuilderList() {
                return this.getChatAcksFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ChatMsgProtocol.ChatAck, ChatMsgProtocol.ChatAck.Builder, ChatMsgProtocol.ChatAckOrBuilder> getChatAcksFieldBuilder() {
                if (this.chatAcksBuilder_ == null) {
                    this.chatAcksBuilder_ = new RepeatedFieldBuilder<ChatMsgProtocol.ChatAck, ChatMsgProtocol.ChatAck.Builder, ChatMsgProtocol.ChatAckOrBuilder>(this.chatAcks_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.chatAcks_ = null;
                }

                return this.chatAcksBuilder_;
            }
        }
    }

    static {
        String[] descriptorData = new String[]{
                "\n\025ChatMsgProtocol.proto\022\025com.obvora.lbbc.proto\"o\n\013ChatLog"
                + "Info\022\016\n\006userId\030\001 \001(\011\0221\n\010chatType\030\002 \001"
                + "(\0162\037.com.obvora.lbbc.proto.ChatType\022\017\n\007content\030\003 \001"
                + "(\011\022\014\n\004time\030\004 \001(\003\"Q\n\007ChatLog\022\015\n\005i"
                + "ndex\030\001 \001(\003\0227\n\013chatLogInfo\030\002 \001(\0132\".com.ob"
                + "vora.lbbc.proto.ChatLogInfo\"6\n\016ChatLogRequest\022\020\n\010targetId"
                + "\030\001 \001(\011\022\022\n\nstartIndex\030\002 \001(\003\"\237\001\n\017"
                + "ChatLogResponse\0224\n\006result\030\001 \001(\0162$.com.obvora.lbbc.pro"
                + "to.ChatMsgResult\022\020\n\010targetId\030\002 \001(\011\022\022\n\nstar"
                + "tIndex\030\003 \001(\003\0220\n\010chatLogs\030\004 \003(\0132\036.com.o"
                + "bvora.lbbc.proto.ChatLog\"g\n\016ChatMsgRequest\022\020\n\010targetId\030"
                + "\001 \001(\011\0227\n\013chatLogInfo\030\002 \001(\0132\".com.obvora.lbb"
                + "c.proto.ChatLogInfo\022\n\n\002id\030\003 \001(\003\"\202\001\n\017ChatM"
                + "sgResponse\0224\n\006result\030\001 \001(\0162$.com.obvora.lbbc.proto.Ch"
                + "atMsgResult\022\020\n\010targetId\030\002 \001(\011\022\n\n\002id\030\003"
                + " \001(\003\022\015\n\005index\030\004 \001(\003\022\014\n\004time\030\005"
                + " \001(\003\"*\n\007ChatAck\022\020\n\010targetId\030\001 \001(\011\022\015"
                + "\n\005index\030\002 \001(\003\"O\n\nChatLogSyn\022\020\n\010targetId\030"
                + "\001 \001(\011\022/\n\007chatLog\030\002 \001(\0132\036.com.obvora.lbbc."
                + "proto.ChatLog\"G\n\015NewChatLogSyn\0226\n\013chatLogSyns\030\001 \003(\013"
                + "2!.com.obvora.lbbc.proto.ChatLogSyn\">\n\nNewChatAck\0220\n\010chatAcks\030"
                + "\001 \003(\0132\036.com.obvora.lbbc.proto.ChatAck*\037\n\010ChatType\022"
                + "\010\n\004TEXT\020\001\022\011\n\005IMAGE\020\002*@\n\015ChatMsgResult\022"
                + "\013\n\007SUCCESS\020\000\022\016\n\nERR_NORMAL\020\001\022\022\n\016ERR"
                + "_NOT_FRIEND\020\002"
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{}, new ChatMsgProtocolDescriptorAssigner());
    }
}
