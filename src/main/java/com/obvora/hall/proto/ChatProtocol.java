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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ChatProtocol {
    static Descriptors.FileDescriptor descriptor;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_ChatAlert_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_ChatAlert_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_ChatRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_ChatRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_hall_proto_ChatResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_hall_proto_ChatResponse_fieldAccessorTable;

    private ChatProtocol() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class ChatAlert extends GeneratedMessage implements ChatProtocol.ChatAlertOrBuilder {
        private static final ChatProtocol.ChatAlert defaultInstance;
        public static final int MSG_FIELD_NUMBER = 1;
        private Object msg_;
        public static final int USERID_FIELD_NUMBER = 2;
        private Object userId_;
        public static final int ROOMID_FIELD_NUMBER = 3;
        private Object roomId_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatAlert(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatAlert(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatProtocol.ChatAlert getDefaultInstance() {
            return defaultInstance;
        }

        public ChatProtocol.ChatAlert getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatProtocol.internal_static_com_obvora_hall_proto_ChatAlert_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatProtocol.internal_static_com_obvora_hall_proto_ChatAlert_fieldAccessorTable;
        }

        public boolean hasMsg() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getMsg() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.msg_ = s;
                }

                return s;
            }
        }

        private ByteString getMsgBytes() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 2) == 2;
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
            this.msg_ = "";
            this.userId_ = "";
            this.roomId_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasMsg()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasUserId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasRoomId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getMsgBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getUserIdBytes());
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
                    size += CodedOutputStream.computeBytesSize(1, this.getMsgBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getUserIdBytes());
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

        public static ChatProtocol.ChatAlert parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseDelimitedFrom(InputStream input) throws IOException {
            ChatProtocol.ChatAlert.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatProtocol.ChatAlert parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatProtocol.ChatAlert.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatProtocol.ChatAlert parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatProtocol.ChatAlert parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatAlert.Builder newBuilder() {
            return ChatProtocol.ChatAlert.Builder.create();
        }

        public ChatProtocol.ChatAlert.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatProtocol.ChatAlert.Builder newBuilder(ChatProtocol.ChatAlert prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatProtocol.ChatAlert.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatProtocol.ChatAlert(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatProtocol.ChatAlert.Builder> implements ChatProtocol.ChatAlertOrBuilder {
            private int bitField0_;
            private Object msg_;
            private Object userId_;
            private Object roomId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatProtocol.internal_static_com_obvora_hall_proto_ChatAlert_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatProtocol.internal_static_com_obvora_hall_proto_ChatAlert_fieldAccessorTable;
            }

            private Builder() {
                this.msg_ = "";
                this.userId_ = "";
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.msg_ = "";
                this.userId_ = "";
                this.roomId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatProtocol.ChatAlert.alwaysUseFieldBuilders) {

                }

            }

            private static ChatProtocol.ChatAlert.Builder create() {
                return new ChatProtocol.ChatAlert.Builder();
            }

            public ChatProtocol.ChatAlert.Builder clear() {
                super.clear();
                this.msg_ = "";
                this.bitField0_ &= -2;
                this.userId_ = "";
                this.bitField0_ &= -3;
                this.roomId_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public ChatProtocol.ChatAlert.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatProtocol.ChatAlert.getDescriptor();
            }

            public ChatProtocol.ChatAlert getDefaultInstanceForType() {
                return ChatProtocol.ChatAlert.getDefaultInstance();
            }

            public ChatProtocol.ChatAlert build() {
                ChatProtocol.ChatAlert result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatProtocol.ChatAlert buildParsed() throws InvalidProtocolBufferException {
                ChatProtocol.ChatAlert result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatProtocol.ChatAlert buildPartial() {
                ChatProtocol.ChatAlert result = new ChatProtocol.ChatAlert(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.msg_ = this.msg_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.userId_ = this.userId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.roomId_ = this.roomId_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatProtocol.ChatAlert.Builder mergeFrom(Message other) {
                return other instanceof ChatProtocol.ChatAlert ? this.mergeFrom((ChatProtocol.ChatAlert) other) : super.mergeFrom(other);
            }

            public ChatProtocol.ChatAlert.Builder mergeFrom(ChatProtocol.ChatAlert other) {
                if (other == ChatProtocol.ChatAlert.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasMsg()) {
                        this.setMsg(other.getMsg());
                    }

                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return this.hasMsg() && this.hasUserId() && this.hasRoomId();
            }

            public ChatProtocol.ChatAlert.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            this.msg_ = input.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.userId_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.roomId_ = input.readBytes();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasMsg() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getMsg() {
                Object ref = this.msg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.msg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatProtocol.ChatAlert.Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatProtocol.ChatAlert.Builder clearMsg() {
                this.bitField0_ &= -2;
                this.msg_ = ChatProtocol.ChatAlert.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            void setMsg(ByteString value) {
                this.bitField0_ |= 1;
                this.msg_ = value;
                this.onChanged();
            }

            public boolean hasUserId() {
                return (this.bitField0_ & 2) == 2;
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

            public ChatProtocol.ChatAlert.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.userId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatProtocol.ChatAlert.Builder clearUserId() {
                this.bitField0_ &= -3;
                this.userId_ = ChatProtocol.ChatAlert.getDefaultInstance().getUserId();
                this.onChanged();
                return this;
            }

            void setUserId(ByteString value) {
                this.bitField0_ |= 2;
                this.userId_ = value;
                this.onChanged();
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

            public ChatProtocol.ChatAlert.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatProtocol.ChatAlert.Builder clearRoomId() {
                this.bitField0_ &= -5;
                this.roomId_ = ChatProtocol.ChatAlert.getDefaultInstance().getRoomId();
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

    public interface ChatAlertOrBuilder extends MessageOrBuilder {
        boolean hasMsg();

        String getMsg();

        boolean hasUserId();

        String getUserId();

        boolean hasRoomId();

        String getRoomId();
    }

    public static final class ChatResponse extends GeneratedMessage implements ChatProtocol.ChatResponseOrBuilder {
        private static final ChatProtocol.ChatResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private ChatProtocol.ChatResult result_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatProtocol.ChatResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ChatProtocol.ChatResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatProtocol.internal_static_com_obvora_hall_proto_ChatResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatProtocol.internal_static_com_obvora_hall_proto_ChatResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public ChatProtocol.ChatResult getResult() {
            return this.result_;
        }

        private void initFields() {
            this.result_ = ChatProtocol.ChatResult.SUCCESS;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasResult()) {
                this.memoizedIsInitialized = 0;
                return false;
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

        public static ChatProtocol.ChatResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseDelimitedFrom(InputStream input) throws IOException {
            ChatProtocol.ChatResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatProtocol.ChatResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatProtocol.ChatResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatProtocol.ChatResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatProtocol.ChatResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatResponse.Builder newBuilder() {
            return ChatProtocol.ChatResponse.Builder.create();
        }

        public ChatProtocol.ChatResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatProtocol.ChatResponse.Builder newBuilder(ChatProtocol.ChatResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatProtocol.ChatResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatProtocol.ChatResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatProtocol.ChatResponse.Builder> implements ChatProtocol.ChatResponseOrBuilder {
            private int bitField0_;
            private ChatProtocol.ChatResult result_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatProtocol.internal_static_com_obvora_hall_proto_ChatResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatProtocol.internal_static_com_obvora_hall_proto_ChatResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = ChatProtocol.ChatResult.SUCCESS;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = ChatProtocol.ChatResult.SUCCESS;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatProtocol.ChatResponse.alwaysUseFieldBuilders) {

                }

            }

            private static ChatProtocol.ChatResponse.Builder create() {
                return new ChatProtocol.ChatResponse.Builder();
            }

            public ChatProtocol.ChatResponse.Builder clear() {
                super.clear();
                this.result_ = ChatProtocol.ChatResult.SUCCESS;
                this.bitField0_ &= -2;
                return this;
            }

            public ChatProtocol.ChatResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatProtocol.ChatResponse.getDescriptor();
            }

            public ChatProtocol.ChatResponse getDefaultInstanceForType() {
                return ChatProtocol.ChatResponse.getDefaultInstance();
            }

            public ChatProtocol.ChatResponse build() {
                ChatProtocol.ChatResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatProtocol.ChatResponse buildParsed() throws InvalidProtocolBufferException {
                ChatProtocol.ChatResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatProtocol.ChatResponse buildPartial() {
                ChatProtocol.ChatResponse result = new ChatProtocol.ChatResponse(this);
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

            public ChatProtocol.ChatResponse.Builder mergeFrom(Message other) {
                return other instanceof ChatProtocol.ChatResponse ? this.mergeFrom((ChatProtocol.ChatResponse) other) : super.mergeFrom(other);
            }

            public ChatProtocol.ChatResponse.Builder mergeFrom(ChatProtocol.ChatResponse other) {
                if (other == ChatProtocol.ChatResponse.getDefaultInstance()) {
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
                return this.hasResult();
            }

            public ChatProtocol.ChatResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 8:
                            int rawValue = input.readEnum();
                            ChatProtocol.ChatResult value = ChatProtocol.ChatResult.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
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

            public ChatProtocol.ChatResult getResult() {
                return this.result_;
            }

            public ChatProtocol.ChatResponse.Builder setResult(ChatProtocol.ChatResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatProtocol.ChatResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = ChatProtocol.ChatResult.SUCCESS;
                this.onChanged();
                return this;
            }
        }
    }

    public interface ChatResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        ChatProtocol.ChatResult getResult();
    }

    public static final class ChatRequest extends GeneratedMessage implements ChatProtocol.ChatRequestOrBuilder {
        private static final ChatProtocol.ChatRequest defaultInstance;
        public static final int ROOMID_FIELD_NUMBER = 1;
        private Object roomId_;
        public static final int MSG_FIELD_NUMBER = 2;
        private Object msg_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private ChatRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatProtocol.ChatRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ChatProtocol.ChatRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ChatProtocol.internal_static_com_obvora_hall_proto_ChatRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ChatProtocol.internal_static_com_obvora_hall_proto_ChatRequest_fieldAccessorTable;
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

        public boolean hasMsg() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getMsg() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.msg_ = s;
                }

                return s;
            }
        }

        private ByteString getMsgBytes() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            this.roomId_ = "";
            this.msg_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasRoomId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasMsg()) {
                this.memoizedIsInitialized = 0;
                return false;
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
                output.writeBytes(2, this.getMsgBytes());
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
                    size += CodedOutputStream.computeBytesSize(2, this.getMsgBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatProtocol.ChatRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseDelimitedFrom(InputStream input) throws IOException {
            ChatProtocol.ChatRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static ChatProtocol.ChatRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ChatProtocol.ChatRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static ChatProtocol.ChatRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static ChatProtocol.ChatRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static ChatProtocol.ChatRequest.Builder newBuilder() {
            return ChatProtocol.ChatRequest.Builder.create();
        }

        public ChatProtocol.ChatRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatProtocol.ChatRequest.Builder newBuilder(ChatProtocol.ChatRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatProtocol.ChatRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ChatProtocol.ChatRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ChatProtocol.ChatRequest.Builder> implements ChatProtocol.ChatRequestOrBuilder {
            private int bitField0_;
            private Object roomId_;
            private Object msg_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ChatProtocol.internal_static_com_obvora_hall_proto_ChatRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ChatProtocol.internal_static_com_obvora_hall_proto_ChatRequest_fieldAccessorTable;
            }

            private Builder() {
                this.roomId_ = "";
                this.msg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.roomId_ = "";
                this.msg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (ChatProtocol.ChatRequest.alwaysUseFieldBuilders) {

                }

            }

            private static ChatProtocol.ChatRequest.Builder create() {
                return new ChatProtocol.ChatRequest.Builder();
            }

            public ChatProtocol.ChatRequest.Builder clear() {
                super.clear();
                this.roomId_ = "";
                this.bitField0_ &= -2;
                this.msg_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ChatProtocol.ChatRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ChatProtocol.ChatRequest.getDescriptor();
            }

            public ChatProtocol.ChatRequest getDefaultInstanceForType() {
                return ChatProtocol.ChatRequest.getDefaultInstance();
            }

            public ChatProtocol.ChatRequest build() {
                ChatProtocol.ChatRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private ChatProtocol.ChatRequest buildParsed() throws InvalidProtocolBufferException {
                ChatProtocol.ChatRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            public ChatProtocol.ChatRequest buildPartial() {
                ChatProtocol.ChatRequest result = new ChatProtocol.ChatRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.roomId_ = this.roomId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.msg_ = this.msg_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ChatProtocol.ChatRequest.Builder mergeFrom(Message other) {
                return other instanceof ChatProtocol.ChatRequest ? this.mergeFrom((ChatProtocol.ChatRequest) other) : super.mergeFrom(other);
            }

            public ChatProtocol.ChatRequest.Builder mergeFrom(ChatProtocol.ChatRequest other) {
                if (other == ChatProtocol.ChatRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRoomId()) {
                        this.setRoomId(other.getRoomId());
                    }

                    if (other.hasMsg()) {
                        this.setMsg(other.getMsg());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return this.hasRoomId() && this.hasMsg();
            }

            public ChatProtocol.ChatRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10:
                            this.bitField0_ |= 1;
                            this.roomId_ = input.readBytes();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.msg_ = input.readBytes();
                            break;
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

            public ChatProtocol.ChatRequest.Builder setRoomId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.roomId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatProtocol.ChatRequest.Builder clearRoomId() {
                this.bitField0_ &= -2;
                this.roomId_ = ChatProtocol.ChatRequest.getDefaultInstance().getRoomId();
                this.onChanged();
                return this;
            }

            void setRoomId(ByteString value) {
                this.bitField0_ |= 1;
                this.roomId_ = value;
                this.onChanged();
            }

            public boolean hasMsg() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getMsg() {
                Object ref = this.msg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.msg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ChatProtocol.ChatRequest.Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ChatProtocol.ChatRequest.Builder clearMsg() {
                this.bitField0_ &= -3;
                this.msg_ = ChatProtocol.ChatRequest.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            void setMsg(ByteString value) {
                this.bitField0_ |= 2;
                this.msg_ = value;
                this.onChanged();
            }
        }
    }

    public interface ChatRequestOrBuilder extends MessageOrBuilder {
        boolean hasRoomId();

        String getRoomId();

        boolean hasMsg();

        String getMsg();
    }

    public enum ChatResult implements ProtocolMessageEnum {
        SUCCESS(0, 0),
        ERR_NORMAL(1, 1),
        ERR_ROOM_NOT_EXIST(2, 2),
        ERR_MSG_NOT_ALLOW(3, 3);

        public static final int SUCCESS_VALUE = 0;
        public static final int ERR_NORMAL_VALUE = 1;
        public static final int ERR_ROOM_NOT_EXIST_VALUE = 2;
        public static final int ERR_MSG_NOT_ALLOW_VALUE = 3;
        private static Internal.EnumLiteMap<ChatProtocol.ChatResult> internalValueMap = new Internal.EnumLiteMap<ChatProtocol.ChatResult>() {
            public ChatProtocol.ChatResult findValueByNumber(int number) {
                return ChatProtocol.ChatResult.valueOf(number);
            }
        };
        private static final ChatProtocol.ChatResult[] VALUES = new ChatProtocol.ChatResult[]{SUCCESS, ERR_NORMAL, ERR_ROOM_NOT_EXIST, ERR_MSG_NOT_ALLOW};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        public static ChatProtocol.ChatResult valueOf(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERR_NORMAL;
                case 2:
                    return ERR_ROOM_NOT_EXIST;
                case 3:
                    return ERR_MSG_NOT_ALLOW;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ChatProtocol.ChatResult> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return ChatProtocol.getDescriptor().getEnumTypes().get(0);
        }

        public static ChatProtocol.ChatResult valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private ChatResult(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    static {
        String[] descriptorData = new String[]{"\n\u0017hall/ChatProtocol.proto\u0012\u0014com.lbwan.hall.proto\"*\n\u000bChatRequest\u0012\u000e\n\u0006roomId\u0018\u0001 \u0002(\t\u0012\u000b\n\u0003msg\u0018\u0002 \u0002(\t\"@\n\fChatResponse\u00120\n\u0006result\u0018\u0001 \u0002(\u000e2 .com.lbwan.hall.proto.ChatResult\"8\n\tChatAlert\u0012\u000b\n\u0003msg\u0018\u0001 \u0002(\t\u0012\u000e\n\u0006userId\u0018\u0002 \u0002(\t\u0012\u000e\n\u0006roomId\u0018\u0003 \u0002(\t*X\n\nChatResult\u0012\u000b\n\u0007SUCCESS\u0010\u0000\u0012\u000e\n\nERR_NORMAL\u0010\u0001\u0012\u0016\n\u0012ERR_ROOM_NOT_EXIST\u0010\u0002\u0012\u0015\n\u0011ERR_MSG_NOT_ALLOW\u0010\u0003"};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                internal_static_com_obvora_hall_proto_ChatRequest_descriptor = getDescriptor().getMessageTypes().get(0);
                internal_static_com_obvora_hall_proto_ChatRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_obvora_hall_proto_ChatRequest_descriptor, new String[]{"RoomId", "Msg"}, ChatRequest.class, ChatRequest.Builder.class);
                internal_static_com_obvora_hall_proto_ChatResponse_descriptor = getDescriptor().getMessageTypes().get(1);
                internal_static_com_obvora_hall_proto_ChatResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_obvora_hall_proto_ChatResponse_descriptor, new String[]{"Result"}, ChatResponse.class, ChatResponse.Builder.class);
                internal_static_com_obvora_hall_proto_ChatAlert_descriptor = getDescriptor().getMessageTypes().get(2);
                internal_static_com_obvora_hall_proto_ChatAlert_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_obvora_hall_proto_ChatAlert_descriptor, new String[]{"Msg", "UserId", "RoomId"}, ChatAlert.class, ChatAlert.Builder.class);
                return null;
            }
        });
    }
}
