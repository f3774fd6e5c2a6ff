/*
 * Models the friend messages and enums of the lbbc protocol as immutable protobuf messages, each
 * with a mutable Builder, plus the static descriptor slots they share. Every message keeps
 * optional fields in private slots and records which are set in bitField0_, one bit per field.
 * buildPartial copies a Builder's values and presence bits into a new message. Parsing runs
 * parseFrom, then a fresh Builder's mergeFrom(CodedInputStream) switching on wire tags, then
 * buildParsed; writeTo sizes the message before writing present fields in number order. The
 * closing static initializer builds the file descriptor against LbbcCommonProtocol and lets
 * FriendProtocolDescriptorAssigner fill the static slots.
 */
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
 * Friend list, remarks, applications and online status of the lbbc connection (FriendProtocol.proto),
 * in protoc 2.4.1 form. FriendProtocolDescriptorAssigner fills the descriptors; the <Enum>ValueMap classes are
 * the enums' value maps.
 */
public final class FriendProtocol {
    /**
     * Stays null until the static initializer at the end of this class has finished. Every enum
     * getDescriptor reads through it, and every message getDescriptor reads one of the per-message
     * slots below. Descriptor or reflection calls that run before class initialization completes
     * would therefore see null.
     */
    static Descriptors.FileDescriptor descriptor;
    /**
     * One descriptor and one accessor table per message, listed in the order the messages are
     * declared. They are package-private and non-final so the descriptor assigner in this package
     * can store into them after the file descriptor is built. Each message's getDescriptor and
     * internalGetFieldAccessorTable return these slots, and so do the same methods on its Builder.
     */
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendInfoRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendInfoRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendInfoResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendInfoResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendApply_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendApply_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendApplysNotify_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendApplysNotify_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendOperRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendOperRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendOperResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendOperResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_fieldAccessorTable;

    /**
     * Only the static members and nested types are ever used, so the private constructor keeps
     * anyone from making an instance.
     */
    private FriendProtocol() {
    }

    /**
     * Adds nothing to the registry. It still exists so callers can register every protocol class
     * the same way, whether or not that class contributes extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Returns the shared file descriptor. The enum getDescriptor methods index into its enum type
     * list, so this must already be non-null when they run, which holds once the class has been
     * initialized.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Each constant carries two numbers. index is its position among the enum's values in the
     * descriptor, and value is the number sent on the wire. Here they differ by one: DELETE has
     * index 3 and value 4. Wire code must use getNumber, while descriptor lookups use index. No
     * constant has number 0, yet every operType field defaults to APPLY, whose number is 1.
     */
    public enum FriendOperType implements ProtocolMessageEnum {
        APPLY(0, 1),
        AGREE(1, 2),
        REFUSE(2, 3),
        DELETE(3, 4);

        /**
         * The wire numbers as compile-time constants, so callers can switch on getNumber results
         * without hard-coding literals. They match the second constructor argument of each
         * constant.
         */
        public static final int APPLY_VALUE = 1;
        public static final int AGREE_VALUE = 2;
        public static final int REFUSE_VALUE = 3;
        public static final int DELETE_VALUE = 4;
        /**
         * Adapter the protobuf runtime uses to turn wire numbers into constants. It forwards to
         * valueOf(int), so it also yields null for numbers outside 1 to 4.
         */
        private static Internal.EnumLiteMap<FriendProtocol.FriendOperType> internalValueMap = new FriendOperTypeValueMap();
        /**
         * valueOf(EnumValueDescriptor) indexes this array by descriptor index. Its order must
         * therefore follow the declaration order, which is also the first constructor argument of
         * each constant.
         */
        private static final FriendProtocol.FriendOperType[] VALUES = new FriendProtocol.FriendOperType[]{APPLY, AGREE, REFUSE, DELETE};
        private final int index;
        private final int value;

        /**
         * Gives the wire number, not the ordinal. For example, REFUSE gives 3 although its ordinal
         * and index are 2.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number to its constant and returns null for anything outside 1 to 4,
         * including 0 and negatives. The parsers in this file treat null as a value they do not
         * know. They keep the raw number among unknown fields instead of failing, so a newer
         * peer's operation codes pass through untouched.
         */
        public static FriendProtocol.FriendOperType valueOf(int value) {
            switch (value) {
                case 1:
                    return APPLY;
                case 2:
                    return AGREE;
                case 3:
                    return REFUSE;
                case 4:
                    return DELETE;
                default:
                    return null;
            }
        }

        /**
         * Gives the shared value-map instance to runtime code that decodes enum fields without
         * going through these classes.
         */
        public static Internal.EnumLiteMap<FriendProtocol.FriendOperType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Looks up by descriptor index, not by wire number. For AGREE, index 1 selects the second
         * value descriptor even though AGREE's wire number is 2.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The file lists its enum types in declaration order, and this one is at position 0.
         * FriendResult and OnlineStatus use positions 1 and 2, so adding an enum ahead of them in
         * the file would shift these hard-coded positions.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return FriendProtocol.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * First rejects, by identity, any descriptor that belongs to another enum. It then uses
         * the descriptor's index into VALUES, so a descriptor for REFUSE, which has index 2,
         * yields VALUES[2], which is REFUSE.
         */
        public static FriendProtocol.FriendOperType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * The first argument is the descriptor index and the second is the wire number; the two
         * must not be swapped.
         */
        private FriendOperType(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * For all three constants the index and the wire value are the same. SUCCESS is both number 0
     * and the field default. A response whose result field is absent therefore still reports
     * SUCCESS from getResult while hasResult is false, so check hasResult wherever absence has to
     * be told apart from success.
     */
    public enum FriendResult implements ProtocolMessageEnum {
        SUCCESS(0, 0),
        ERR_NORMAL(1, 1),
        ERR_USER_NOT_EXIST(2, 2);

        /**
         * Wire-number constants. Because each equals its index, code that mixes them up still
         * works here, but it would not for FriendOperType.
         */
        public static final int SUCCESS_VALUE = 0;
        public static final int ERR_NORMAL_VALUE = 1;
        public static final int ERR_USER_NOT_EXIST_VALUE = 2;
        /**
         * Forwards to valueOf(int) through FriendResultValueMap, so any number other than 0, 1 or
         * 2 maps to null.
         */
        private static Internal.EnumLiteMap<FriendProtocol.FriendResult> internalValueMap = new FriendResultValueMap();
        private static final FriendProtocol.FriendResult[] VALUES = new FriendProtocol.FriendResult[]{SUCCESS, ERR_NORMAL, ERR_USER_NOT_EXIST};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        /**
         * Returns null for any number other than 0, 1 or 2. For example, a 3 sent by a newer peer
         * ends up among the unknown fields of whichever message was being parsed.
         */
        public static FriendProtocol.FriendResult valueOf(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERR_NORMAL;
                case 2:
                    return ERR_USER_NOT_EXIST;
                default:
                    return null;
            }
        }

        /**
         * Same role as the FriendOperType value-map accessor: it hands the shared map to runtime
         * code.
         */
        public static Internal.EnumLiteMap<FriendProtocol.FriendResult> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // FriendResult is the second enum type declared in the file, so it is at position 1 in
            // the file descriptor's list.
            return FriendProtocol.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * The same identity check and index lookup as FriendOperType; a descriptor from any other
         * enum throws IllegalArgumentException.
         */
        public static FriendProtocol.FriendResult valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private FriendResult(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Two constants whose index and wire value match. OFFLINE, number 0, is the default of every
     * onlineStatus field in this file, so a missing status reads as OFFLINE unless hasOnlineStatus
     * is checked.
     */
    public enum OnlineStatus implements ProtocolMessageEnum {
        OFFLINE(0, 0),
        ONLINE(1, 1);

        public static final int OFFLINE_VALUE = 0;
        public static final int ONLINE_VALUE = 1;
        /**
         * Shared map that forwards to valueOf(int), so numbers other than 0 or 1 map to null.
         */
        private static Internal.EnumLiteMap<FriendProtocol.OnlineStatus> internalValueMap = new OnlineStatusValueMap();
        private static final FriendProtocol.OnlineStatus[] VALUES = new FriendProtocol.OnlineStatus[]{OFFLINE, ONLINE};
        private final int index;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        /**
         * Any number other than 0 or 1 returns null, and the parsers then keep that number as an
         * unknown field.
         */
        public static FriendProtocol.OnlineStatus valueOf(int value) {
            switch (value) {
                case 0:
                    return OFFLINE;
                case 1:
                    return ONLINE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FriendProtocol.OnlineStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.index);
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // OnlineStatus is the third enum declared, hence position 2. Like the other two, this
            // position depends on declaration order in the file.
            return FriendProtocol.getDescriptor().getEnumTypes().get(2);
        }

        public static FriendProtocol.OnlineStatus valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private OnlineStatus(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    /**
     * Read-only view shared by FriendInfo and its Builder. It lets containers such as
     * FriendInfoResponse expose list elements that may be built messages or live builders. For
     * every field, the has method reports whether the field was set, and the get method returns
     * the default when it was not.
     */
    public interface FriendInfoOrBuilder extends MessageOrBuilder {
        boolean hasUserId();

        String getUserId();

        boolean hasSex();

        LbbcCommonProtocol.SexType getSex();

        boolean hasName();

        String getName();

        boolean hasImage();

        String getImage();

        boolean hasRemark();

        String getRemark();
    }

    /**
     * Immutable friend record with five optional fields numbered 1 to 5. The string fields are
     * typed Object, so a slot holds either a String or the raw ByteString read from the wire.
     * Getters and byte accessors cache their conversions back into the slot. Instances come only
     * from the Builder or from the static default instance.
     */
    public static final class FriendInfo extends GeneratedMessage implements FriendProtocol.FriendInfoOrBuilder {
        private static final FriendProtocol.FriendInfo defaultInstance;
        /**
         * The field numbers feed the tag arithmetic in the parser, where a tag is the number
         * shifted left three bits plus the wire type. USERID 1 with the length-delimited type 2
         * gives tag 10, and SEX 2 with the varint type 0 gives tag 16.
         */
        public static final int USERID_FIELD_NUMBER = 1;
        private Object userId_;
        public static final int SEX_FIELD_NUMBER = 2;
        private LbbcCommonProtocol.SexType sex_;
        public static final int NAME_FIELD_NUMBER = 3;
        private Object name_;
        public static final int IMAGE_FIELD_NUMBER = 4;
        private Object image_;
        public static final int REMARK_FIELD_NUMBER = 5;
        private Object remark_;
        /**
         * Presence bits: 1 userId, 2 sex, 4 name, 8 image, 16 remark. buildPartial copies them
         * from the Builder, and writeTo and getSerializedSize test them, so a field with its bit
         * clear is never written even if its slot holds a value.
         */
        private int bitField0_;
        /**
         * -1 means not yet checked. isInitialized stores 1 on its first call and answers from the
         * cache after that.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 means not yet computed. getSerializedSize stores the total here, which works because
         * nothing in the message can change after it is built.
         */
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        /**
         * super(builder) takes over the builder's unknown fields. The field slots and bitField0_
         * are assigned afterwards by buildPartial, so the constructor only resets both memo
         * caches.
         */
        private FriendInfo(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Used only for the default instance. The flag is ignored, and the field slots stay null
         * until the static block calls initFields.
         */
        private FriendInfo(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Shared instance with no fields set and every value at its default. The typed mergeFrom
         * compares against it by identity to skip work, so it must stay a single object.
         */
        public static FriendProtocol.FriendInfo getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * The instance method form of getDefaultInstance, which the runtime uses when it only
         * holds a message reference.
         */
        public FriendProtocol.FriendInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads the slot filled when the file descriptor is assigned, so it returns null if called
         * while the outer class is still initializing.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_descriptor;
        }

        /**
         * Gives the runtime the accessor table built from this message's descriptor and field
         * names, which reflection-based merge and field access rely on.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_fieldAccessorTable;
        }

        /**
         * Tests bit 1, so an explicitly set empty string and an unset field can be told apart.
         */
        public boolean hasUserId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * When the slot still holds wire bytes, they are decoded as UTF-8. The slot is replaced
         * with the String only when the bytes are valid UTF-8. For invalid input each call decodes
         * again and the original bytes stay in place, so re-serializing writes exactly what was
         * read.
         */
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

        /**
         * Encodes a String slot to UTF-8 once and stores the ByteString, so later writeTo and
         * getSerializedSize calls reuse the same bytes. The slot can flip between String and
         * ByteString as getters and writers alternate, which changes its representation but not
         * its value.
         */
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

        /**
         * Tests bit 2; sex reads UNKNOWN when absent, so use this to tell a missing value from an
         * explicit UNKNOWN.
         */
        public boolean hasSex() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns the stored constant, which is UNKNOWN from initFields or the Builder when the
         * field was never set.
         */
        public LbbcCommonProtocol.SexType getSex() {
            return this.sex_;
        }

        /**
         * Tests bit 4, which is set only when name was set on the Builder or appeared on the wire.
         */
        public boolean hasName() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Same lazy decode as getUserId: valid UTF-8 bytes are swapped for the decoded String, and
         * invalid bytes are kept for re-serialization.
         */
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

        /**
         * Caches the UTF-8 encoding in the slot the same way getUserIdBytes does; used only by
         * writeTo and getSerializedSize.
         */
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

        /**
         * Tests bit 8; image, like the other strings, defaults to empty when absent.
         */
        public boolean hasImage() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Decodes lazily like the other string getters; an empty string means either unset or set
         * to empty, and hasImage decides which.
         */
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

        /**
         * Tests bit 16, the highest bit this message uses; a sixth field would take 32.
         */
        public boolean hasRemark() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Same String-or-ByteString handling as the other string getters, caching the decoded
         * value only for valid UTF-8.
         */
        public String getRemark() {
            Object ref = this.remark_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.remark_ = s;
                }

                return s;
            }
        }

        private ByteString getRemarkBytes() {
            Object ref = this.remark_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.remark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets the values getters return when a field is absent. Only the default instance calls
         * it, because built messages receive every slot from buildPartial.
         */
        private void initFields() {
            this.userId_ = "";
            this.sex_ = LbbcCommonProtocol.SexType.UNKNOWN;
            this.name_ = "";
            this.image_ = "";
            this.remark_ = "";
        }

        /**
         * No field is required, so this always ends up true, and the byte cache only avoids
         * repeating the check. build and buildParsed therefore never throw for missing fields in
         * any message of this file.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Calls getSerializedSize first so sizes are memoized before any bytes go out. It then
         * writes each present field in field-number order, followed by the unknown fields kept
         * from parsing, so fields this class does not recognize survive a parse and re-write.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getUserIdBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                // The enum goes out as its wire number, not its ordinal. For an enum whose numbers
                // start at 1 those two would differ.
                output.writeEnum(2, this.sex_.getNumber());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getNameBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getImageBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getRemarkBytes());
            }

            // Unknown fields are written last, after every known field, whatever position they had
            // in the original input.
            this.getUnknownFields().writeTo(output);
        }

        /**
         * Adds up the tag and the length-prefixed payload of each present field, plus the unknown
         * fields, and caches the total. For example, userId "ab" alone costs 1 tag byte, 1 length
         * byte and 2 data bytes, 4 in all; adding sex with number 1 costs 2 more, giving 6.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // Uses the bytes accessor rather than getUserId, which also caches the UTF-8
                    // form that writeTo needs next.
                    size += CodedOutputStream.computeBytesSize(1, this.getUserIdBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.sex_.getNumber());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getNameBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getImageBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.getRemarkBytes());
                }

                // Unknown fields count toward the size as well, so a message re-serialized after
                // parsing is exactly as long as its input when field order matches.
                size += this.getUnknownFields().getSerializedSize();
                // The size is cached only after the full sum, so a concurrent reader sees either
                // -1 or the complete value.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Delegates to the base class, which substitutes its own serializable form for this
         * message during Java serialization.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload merges into a fresh Builder and finishes with buildParsed. That
         * would report a missing required field as InvalidProtocolBufferException; since there are
         * none here, only malformed input fails, and it fails inside mergeFrom.
         */
        public static FriendProtocol.FriendInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfo parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes. It returns null instead
         * of throwing when the stream ends before any prefix, so a caller can loop until null to
         * read a run of length-prefixed FriendInfo records.
         */
        public static FriendProtocol.FriendInfo parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendInfo.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendInfo parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * A new Builder starts with every slot at its default and no presence bits set.
         */
        public static FriendProtocol.FriendInfo.Builder newBuilder() {
            return FriendProtocol.FriendInfo.Builder.create();
        }

        /**
         * Instance form of newBuilder, used by runtime code that only has a message reference.
         */
        public FriendProtocol.FriendInfo.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields and its unknown fields; absent fields keep
         * the Builder defaults.
         */
        public static FriendProtocol.FriendInfo.Builder newBuilder(FriendProtocol.FriendInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * A builder preloaded with this message's present fields; editing it never changes this
         * message.
         */
        public FriendProtocol.FriendInfo.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The runtime uses this when a FriendInfo sits inside another builder's field builder. The
         * parent passed in is notified of changes so it knows its cached state is stale.
         */
        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // The default instance is made without a Builder and filled by initFields, leaving
            // bitField0_ at 0, so every has method on it returns false.
            defaultInstance = new FriendProtocol.FriendInfo(true);
            defaultInstance.initFields();
        }

        /**
         * Mutable counterpart with the same slots and presence bits. Setters set the bit and call
         * onChanged, clear methods reset both the value and the bit, and buildPartial snapshots
         * the current values into a new FriendInfo, so the builder can keep being used afterwards.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendInfo.Builder> implements FriendProtocol.FriendInfoOrBuilder {
            private int bitField0_;
            private Object userId_;
            private LbbcCommonProtocol.SexType sex_;
            private Object name_;
            private Object image_;
            private Object remark_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfo_fieldAccessorTable;
            }

            /**
             * Assigns the defaults directly without setting any bit, so a fresh builder reports
             * every field absent.
             */
            private Builder() {
                this.userId_ = "";
                this.sex_ = LbbcCommonProtocol.SexType.UNKNOWN;
                this.name_ = "";
                this.image_ = "";
                this.remark_ = "";
                this.maybeForceBuilderInitialization();
            }

            /**
             * Same defaults, but records a parent builder that receives change notifications.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                this.userId_ = "";
                this.sex_ = LbbcCommonProtocol.SexType.UNKNOWN;
                this.name_ = "";
                this.image_ = "";
                this.remark_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendInfo.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Private factory behind newBuilder and clone, so outside code always gets a builder
             * through those.
             */
            private static FriendProtocol.FriendInfo.Builder create() {
                return new FriendProtocol.FriendInfo.Builder();
            }

            /**
             * super.clear drops the unknown fields. Each field is then reset and its bit cleared
             * with a complement mask: -2 is all ones except the bit worth 1, -3 except 2, -5
             * except 4, -9 except 8 and -17 except 16.
             */
            public FriendProtocol.FriendInfo.Builder clear() {
                super.clear();
                this.userId_ = "";
                this.bitField0_ &= -2;
                this.sex_ = LbbcCommonProtocol.SexType.UNKNOWN;
                this.bitField0_ &= -3;
                this.name_ = "";
                this.bitField0_ &= -5;
                this.image_ = "";
                this.bitField0_ &= -9;
                this.remark_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Snapshots through buildPartial and merges the result into a new builder. Only
             * present fields carry over, so the clone ends up with the same bits and values as
             * this builder.
             */
            public FriendProtocol.FriendInfo.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendInfo.getDescriptor();
            }

            public FriendProtocol.FriendInfo getDefaultInstanceForType() {
                return FriendProtocol.FriendInfo.getDefaultInstance();
            }

            /**
             * Checks isInitialized on the built result; with no required fields this check always
             * passes.
             */
            public FriendProtocol.FriendInfo build() {
                FriendProtocol.FriendInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Private and used only by the static parse methods, so a missing required field would
             * surface as a parse error rather than an UninitializedMessageException.
             */
            private FriendProtocol.FriendInfo buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies every slot regardless of presence and maps each builder bit to the same
             * message bit. Values are shared rather than copied, which works because Strings,
             * ByteStrings and enums cannot be changed.
             */
            public FriendProtocol.FriendInfo buildPartial() {
                FriendProtocol.FriendInfo result = new FriendProtocol.FriendInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.userId_ = this.userId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.sex_ = this.sex_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.name_ = this.name_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.image_ = this.image_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.remark_ = this.remark_;
                result.bitField0_ = to_bitField0_;
                // Tells the base builder that a message was produced from its current state; a
                // parent builder relies on this to track whether it holds unsaved edits.
                this.onBuilt();
                return result;
            }

            /**
             * Uses the typed path when other is a FriendInfo. For any other message type the base
             * class merges field by field through descriptors.
             */
            public FriendProtocol.FriendInfo.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendInfo ? this.mergeFrom((FriendProtocol.FriendInfo) other) : super.mergeFrom(other);
            }

            /**
             * Returns at once for the default instance, tested by identity, since it has nothing
             * set. Otherwise each field present in other overwrites this builder's value, absent
             * fields leave this builder alone, and unknown fields accumulate.
             */
            public FriendProtocol.FriendInfo.Builder mergeFrom(FriendProtocol.FriendInfo other) {
                if (other == FriendProtocol.FriendInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.hasSex()) {
                        this.setSex(other.getSex());
                    }

                    if (other.hasName()) {
                        this.setName(other.getName());
                    }

                    if (other.hasImage()) {
                        this.setImage(other.getImage());
                    }

                    if (other.hasRemark()) {
                        this.setRemark(other.getRemark());
                    }

                    // Unknown fields from other are added to any this builder already holds, not
                    // substituted.
                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            /**
             * With no required fields a builder is always complete, so build can be called at any
             * point.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until tag 0, which marks the end of input, or an end-group tag. The
             * unknown-field set starts from this builder's existing unknown fields, so repeated
             * merges accumulate them. A tag is the field number shifted left three plus the wire
             * type: 10 is field 1 length-delimited, 16 is field 2 varint, and 26, 34 and 42 are
             * fields 3 to 5. A field seen twice keeps its last value.
             */
            public FriendProtocol.FriendInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            // Unknown fields are installed only when the loop ends, and onChanged
                            // then marks the builder modified.
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            this.bitField0_ |= 1;
                            // Stores the raw bytes without UTF-8 validation; decoding waits until
                            // a getter asks for the String.
                            this.userId_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            // A number that SexType does not know is kept as unknown varint field
                            // 2 and the bit stays clear. sex keeps its current value, and the
                            // number survives re-serialization.
                            int rawValue = input.readEnum();
                            LbbcCommonProtocol.SexType value = LbbcCommonProtocol.SexType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 2;
                                this.sex_ = value;
                            }
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.name_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            this.bitField0_ |= 8;
                            this.image_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            this.bitField0_ |= 16;
                            this.remark_ = input.readBytes();
                            break;
                        }
                        // parseUnknownField stores or skips any tag this switch does not handle.
                        // It returns false on an end-group tag, which ends this message when it is
                        // embedded as a group.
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

            /**
             * Unlike the message getter, this caches the decoded String unconditionally. Once read
             * here, bytes that were not valid UTF-8 are no longer kept in their original form.
             */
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

            /**
             * Rejects null with NullPointerException, because the slot must always hold a String
             * or a ByteString; null would fail later in writeTo.
             */
            public FriendProtocol.FriendInfo.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.userId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and restores the default read from the default instance's getter, which
             * is the empty string.
             */
            public FriendProtocol.FriendInfo.Builder clearUserId() {
                this.bitField0_ &= -2;
                this.userId_ = FriendProtocol.FriendInfo.getDefaultInstance().getUserId();
                this.onChanged();
                return this;
            }

            /**
             * Package-private way to set raw bytes. It does no null check, and the bytes are
             * decoded only when a getter asks.
             */
            void setUserId(ByteString value) {
                this.bitField0_ |= 1;
                this.userId_ = value;
                this.onChanged();
            }

            public boolean hasSex() {
                return (this.bitField0_ & 2) == 2;
            }

            public LbbcCommonProtocol.SexType getSex() {
                return this.sex_;
            }

            /**
             * Rejects null because writeTo calls getNumber on the stored constant.
             */
            public FriendProtocol.FriendInfo.Builder setSex(LbbcCommonProtocol.SexType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.sex_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 2 and resets to UNKNOWN directly rather than reading the default
             * instance.
             */
            public FriendProtocol.FriendInfo.Builder clearSex() {
                this.bitField0_ &= -3;
                this.sex_ = LbbcCommonProtocol.SexType.UNKNOWN;
                this.onChanged();
                return this;
            }

            public boolean hasName() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Same lazy conversion as getUserId on the builder, caching the String
             * unconditionally.
             */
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

            /**
             * Sets bit 4 even for an empty string, so the field is then written as a zero-length
             * value.
             */
            public FriendProtocol.FriendInfo.Builder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 4 and takes the empty default from the default instance.
             */
            public FriendProtocol.FriendInfo.Builder clearName() {
                this.bitField0_ &= -5;
                this.name_ = FriendProtocol.FriendInfo.getDefaultInstance().getName();
                this.onChanged();
                return this;
            }

            /**
             * Raw-bytes setter without a null check, like the other ByteString setters.
             */
            void setName(ByteString value) {
                this.bitField0_ |= 4;
                this.name_ = value;
                this.onChanged();
            }

            public boolean hasImage() {
                return (this.bitField0_ & 8) == 8;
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

            /**
             * Sets bit 8 and stores the String; a null value throws before anything changes.
             */
            public FriendProtocol.FriendInfo.Builder setImage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.image_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendInfo.Builder clearImage() {
                this.bitField0_ &= -9;
                this.image_ = FriendProtocol.FriendInfo.getDefaultInstance().getImage();
                this.onChanged();
                return this;
            }

            void setImage(ByteString value) {
                this.bitField0_ |= 8;
                this.image_ = value;
                this.onChanged();
            }

            public boolean hasRemark() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getRemark() {
                Object ref = this.remark_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.remark_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets bit 16; like every setter here it returns this so calls can be chained.
             */
            public FriendProtocol.FriendInfo.Builder setRemark(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.remark_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendInfo.Builder clearRemark() {
                this.bitField0_ &= -17;
                this.remark_ = FriendProtocol.FriendInfo.getDefaultInstance().getRemark();
                this.onChanged();
                return this;
            }

            void setRemark(ByteString value) {
                this.bitField0_ |= 16;
                this.remark_ = value;
                this.onChanged();
            }
        }
    }

    /**
     * Read view of FriendInfoRequest and its Builder, exposing one optional int32.
     */
    public interface FriendInfoRequestOrBuilder extends MessageOrBuilder {
        boolean hasVersion();

        int getVersion();
    }

    /**
     * Carries one optional int32 version, field number 1, with presence in bit 1. An unset version
     * and an explicit 0 read the same through getVersion; only hasVersion tells them apart, and
     * only a set version is written.
     */
    public static final class FriendInfoRequest extends GeneratedMessage implements FriendProtocol.FriendInfoRequestOrBuilder {
        private static final FriendProtocol.FriendInfoRequest defaultInstance;
        public static final int VERSION_FIELD_NUMBER = 1;
        private int version_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendInfoRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendInfoRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendInfoRequest getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendInfoRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_fieldAccessorTable;
        }

        /**
         * The only presence bit this message uses.
         */
        public boolean hasVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 both when unset and when set to 0.
         */
        public int getVersion() {
            return this.version_;
        }

        private void initFields() {
            this.version_ = 0;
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

        /**
         * Writes version as a varint only when it is set. A message with nothing set serializes to
         * zero bytes plus any unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.version_);
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * For example, version 300 needs 1 tag byte and a 2-byte varint, 3 in all. A negative
         * version is sign-extended to a 10-byte varint, 11 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.version_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Same fresh-builder-then-buildParsed path as every parse method in this file.
         */
        public static FriendProtocol.FriendInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        /**
         * Returns null when the stream is already at its end, and throws for a truncated or
         * malformed record.
         */
        public static FriendProtocol.FriendInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendInfoRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendInfoRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoRequest.Builder newBuilder() {
            return FriendProtocol.FriendInfoRequest.Builder.create();
        }

        public FriendProtocol.FriendInfoRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendInfoRequest.Builder newBuilder(FriendProtocol.FriendInfoRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendInfoRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance with version 0 and no bit set.
            defaultInstance = new FriendProtocol.FriendInfoRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Builder for FriendInfoRequest; bit 1 records whether setVersion has been called since
         * the last clear.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendInfoRequest.Builder> implements FriendProtocol.FriendInfoRequestOrBuilder {
            private int bitField0_;
            private int version_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoRequest_fieldAccessorTable;
            }

            /**
             * version starts at 0 with its bit clear.
             */
            private Builder() {
                this.version_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.version_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendInfoRequest.alwaysUseFieldBuilders) {
                }

            }

            private static FriendProtocol.FriendInfoRequest.Builder create() {
                return new FriendProtocol.FriendInfoRequest.Builder();
            }

            /**
             * Resets version to 0, clears bit 1 with mask -2, and drops unknown fields through
             * super.clear.
             */
            public FriendProtocol.FriendInfoRequest.Builder clear() {
                super.clear();
                this.version_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Copies this builder through buildPartial, so only a set version carries over.
             */
            public FriendProtocol.FriendInfoRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendInfoRequest.getDescriptor();
            }

            public FriendProtocol.FriendInfoRequest getDefaultInstanceForType() {
                return FriendProtocol.FriendInfoRequest.getDefaultInstance();
            }

            /**
             * Cannot throw here because isInitialized is always true.
             */
            public FriendProtocol.FriendInfoRequest build() {
                FriendProtocol.FriendInfoRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendInfoRequest buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendInfoRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies version whether or not it was set, and copies bit 1 separately so hasVersion
             * on the result matches the builder.
             */
            public FriendProtocol.FriendInfoRequest buildPartial() {
                FriendProtocol.FriendInfoRequest result = new FriendProtocol.FriendInfoRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.version_ = this.version_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendInfoRequest.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendInfoRequest ? this.mergeFrom((FriendProtocol.FriendInfoRequest) other) : super.mergeFrom(other);
            }

            /**
             * Copies version only when other has it, leaving this builder's own value otherwise.
             */
            public FriendProtocol.FriendInfoRequest.Builder mergeFrom(FriendProtocol.FriendInfoRequest other) {
                if (other == FriendProtocol.FriendInfoRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is field 1 as a varint. Every other tag goes to parseUnknownField, so fields
             * added by a newer peer are kept.
             */
            public FriendProtocol.FriendInfoRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            // Reads a varint and keeps the low 32 bits as an int.
                            this.version_ = input.readInt32();
                            break;
                        }
                        // A false return means an end-group tag; the message ends there.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                this.onChanged();
                                return this;
                            }
                    }
                }
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getVersion() {
                return this.version_;
            }

            /**
             * Sets bit 1 even for 0, so hasVersion becomes true and 0 is written explicitly.
             */
            public FriendProtocol.FriendInfoRequest.Builder setVersion(int value) {
                this.bitField0_ |= 1;
                this.version_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 1 and resets to 0; the field is then left out of the output.
             */
            public FriendProtocol.FriendInfoRequest.Builder clearVersion() {
                this.bitField0_ &= -2;
                this.version_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    /**
     * Read view whose list accessors return elements typed as FriendInfoOrBuilder, so callers can
     * read builder-held elements without building them.
     */
    public interface FriendInfoResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        FriendProtocol.FriendResult getResult();

        boolean hasVersion();

        int getVersion();

        List<FriendProtocol.FriendInfo> getFriendInfosList();

        FriendProtocol.FriendInfo getFriendInfos(int index);

        int getFriendInfosCount();

        List<? extends FriendProtocol.FriendInfoOrBuilder> getFriendInfosOrBuilderList();

        FriendProtocol.FriendInfoOrBuilder getFriendInfosOrBuilder(int index);
    }

    /**
     * Carries result (field 1, enum), version (field 2, int32) and a repeated FriendInfo list
     * (field 3). The list has no presence bit: an empty list means none, and the message's
     * bitField0_ uses only bits 1 and 2.
     */
    public static final class FriendInfoResponse extends GeneratedMessage implements FriendProtocol.FriendInfoResponseOrBuilder {
        private static final FriendProtocol.FriendInfoResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private FriendProtocol.FriendResult result_;
        public static final int VERSION_FIELD_NUMBER = 2;
        private int version_;
        public static final int FRIENDINFOS_FIELD_NUMBER = 3;
        /**
         * Set once in buildPartial. It is either Collections.emptyList, a list that buildPartial
         * wrapped unmodifiable, another message's list adopted by mergeFrom, or the list produced
         * by the field builder.
         */
        private List<FriendProtocol.FriendInfo> friendInfos_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendInfoResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendInfoResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendInfoResponse getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendInfoResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        public FriendProtocol.FriendResult getResult() {
            return this.result_;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getVersion() {
            return this.version_;
        }

        /**
         * Returns the stored list without copying, so every call hands back the same instance.
         */
        public List<FriendProtocol.FriendInfo> getFriendInfosList() {
            return this.friendInfos_;
        }

        public int getFriendInfosCount() {
            return this.friendInfos_.size();
        }

        /**
         * Delegates to List.get, so an index outside 0 to count minus one throws
         * IndexOutOfBoundsException.
         */
        public FriendProtocol.FriendInfo getFriendInfos(int index) {
            return this.friendInfos_.get(index);
        }

        /**
         * The same list as getFriendInfosList, seen through the read-only element interface.
         */
        public List<? extends FriendProtocol.FriendInfoOrBuilder> getFriendInfosOrBuilderList() {
            return this.friendInfos_;
        }

        public FriendProtocol.FriendInfoOrBuilder getFriendInfosOrBuilder(int index) {
            return this.friendInfos_.get(index);
        }

        /**
         * Defaults are SUCCESS, 0 and an empty list.
         */
        private void initFields() {
            this.result_ = FriendProtocol.FriendResult.SUCCESS;
            this.version_ = 0;
            this.friendInfos_ = Collections.emptyList();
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

        /**
         * Writes each list element as its own field-3 entry made of a tag, a length and the nested
         * message, keeping list order on the wire.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.version_);
            }

            for (int i = 0; i < this.friendInfos_.size(); ++i) {
                output.writeMessage(3, this.friendInfos_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Each element adds 1 tag byte, a varint length and the element's own size, which each
         * FriendInfo memoizes. For example, two elements of 4 bytes each add 2 times (1 + 1 + 4),
         * which is 12.
         */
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
                    size += CodedOutputStream.computeInt32Size(2, this.version_);
                }

                for (int i = 0; i < this.friendInfos_.size(); ++i) {
                    // computeMessageSize asks the element for its size, filling that element's
                    // cache before writeTo needs it.
                    size += CodedOutputStream.computeMessageSize(3, this.friendInfos_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendInfoResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendInfoResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendInfoResponse.Builder newBuilder() {
            return FriendProtocol.FriendInfoResponse.Builder.create();
        }

        public FriendProtocol.FriendInfoResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendInfoResponse.Builder newBuilder(FriendProtocol.FriendInfoResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendInfoResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance whose result reads SUCCESS and whose list is empty.
            defaultInstance = new FriendProtocol.FriendInfoResponse(true);
            defaultInstance.initFields();
        }

        /**
         * Holds the list in one of two modes. Plain mode keeps friendInfos_, with bit 4 saying it
         * is a private mutable ArrayList. Builder mode, entered through
         * getFriendInfosFieldBuilder, moves the list into friendInfosBuilder_ and nulls
         * friendInfos_. Every list method branches on friendInfosBuilder_ == null for this reason.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendInfoResponse.Builder> implements FriendProtocol.FriendInfoResponseOrBuilder {
            /**
             * Bits 1 and 2 mark result and version present. Bit 4 is not presence: it says
             * friendInfos_ is owned and may be edited in place.
             */
            private int bitField0_;
            private FriendProtocol.FriendResult result_;
            private int version_;
            private List<FriendProtocol.FriendInfo> friendInfos_;
            /**
             * Created lazily and never set back to null, except briefly inside mergeFrom when an
             * empty field builder is discarded.
             */
            private RepeatedFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder> friendInfosBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendInfoResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.version_ = 0;
                this.friendInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.version_ = 0;
                this.friendInfos_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            /**
             * When the runtime sets alwaysUseFieldBuilders, switches to builder mode at once.
             * Otherwise builder mode begins only on the first call to a builder-returning list
             * method.
             */
            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendInfoResponse.alwaysUseFieldBuilders) {
                    this.getFriendInfosFieldBuilder();
                }

            }

            private static FriendProtocol.FriendInfoResponse.Builder create() {
                return new FriendProtocol.FriendInfoResponse.Builder();
            }

            /**
             * In plain mode it drops the list and its ownership bit. In builder mode it asks the
             * field builder to clear, and builder mode stays in place.
             */
            public FriendProtocol.FriendInfoResponse.Builder clear() {
                super.clear();
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.bitField0_ &= -2;
                this.version_ = 0;
                this.bitField0_ &= -3;
                if (this.friendInfosBuilder_ == null) {
                    this.friendInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.friendInfosBuilder_.clear();
                }

                return this;
            }

            public FriendProtocol.FriendInfoResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendInfoResponse.getDescriptor();
            }

            public FriendProtocol.FriendInfoResponse getDefaultInstanceForType() {
                return FriendProtocol.FriendInfoResponse.getDefaultInstance();
            }

            public FriendProtocol.FriendInfoResponse build() {
                FriendProtocol.FriendInfoResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendInfoResponse buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendInfoResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Before sharing the list with the message, wraps it unmodifiable and clears bit 4, so
             * the next builder edit copies the list instead of changing the built message. In
             * builder mode the field builder produces the list.
             */
            public FriendProtocol.FriendInfoResponse buildPartial() {
                FriendProtocol.FriendInfoResponse result = new FriendProtocol.FriendInfoResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.version_ = this.version_;
                if (this.friendInfosBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.friendInfos_ = Collections.unmodifiableList(this.friendInfos_);
                        this.bitField0_ &= -5;
                    }

                    result.friendInfos_ = this.friendInfos_;
                } else {
                    result.friendInfos_ = this.friendInfosBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendInfoResponse.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendInfoResponse ? this.mergeFrom((FriendProtocol.FriendInfoResponse) other) : super.mergeFrom(other);
            }

            /**
             * result and version overwrite only when present. List elements are appended, not
             * replaced. An empty own list adopts other's list by reference with bit 4 cleared,
             * avoiding a copy until the next edit. A non-empty list is made mutable and extended.
             * In builder mode, an empty field builder is disposed of and plain mode adopts other's
             * list.
             */
            public FriendProtocol.FriendInfoResponse.Builder mergeFrom(FriendProtocol.FriendInfoResponse other) {
                if (other == FriendProtocol.FriendInfoResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    if (this.friendInfosBuilder_ == null) {
                        if (!other.friendInfos_.isEmpty()) {
                            if (this.friendInfos_.isEmpty()) {
                                this.friendInfos_ = other.friendInfos_;
                                this.bitField0_ &= -5;
                            } else {
                                this.ensureFriendInfosIsMutable();
                                this.friendInfos_.addAll(other.friendInfos_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.friendInfos_.isEmpty()) {
                        if (this.friendInfosBuilder_.isEmpty()) {
                            this.friendInfosBuilder_.dispose();
                            this.friendInfosBuilder_ = null;
                            this.friendInfos_ = other.friendInfos_;
                            this.bitField0_ &= -5;
                            // Re-enters builder mode only when the runtime forces field builders;
                            // otherwise the builder stays in plain mode after adopting the list.
                            this.friendInfosBuilder_ = FriendProtocol.FriendInfoResponse.alwaysUseFieldBuilders ? this.getFriendInfosFieldBuilder() : null;
                        } else {
                            this.friendInfosBuilder_.addAllMessages(other.friendInfos_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is result as a varint, 16 is version as a varint, and 26 is one FriendInfo
             * element, length-delimited. Each element is parsed into its own fresh builder and
             * appended, so repeated tag-26 entries grow the list in wire order.
             */
            public FriendProtocol.FriendInfoResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            FriendProtocol.FriendResult value = FriendProtocol.FriendResult.valueOf(rawValue);
                            if (value == null) {
                                // A result number FriendResult does not know is kept as unknown
                                // field 1, and result keeps its prior value and bit.
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            this.version_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            FriendProtocol.FriendInfo.Builder subBuilder = FriendProtocol.FriendInfo.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            // buildPartial is used instead of build, which would make no
                            // difference here since FriendInfo has no required fields.
                            this.addFriendInfos(subBuilder.buildPartial());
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

            public FriendProtocol.FriendResult getResult() {
                return this.result_;
            }

            /**
             * Null is rejected because writeTo calls getNumber on the stored value.
             */
            public FriendProtocol.FriendInfoResponse.Builder setResult(FriendProtocol.FriendResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and resets to SUCCESS, which getResult then returns although the field
             * is unset.
             */
            public FriendProtocol.FriendInfoResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getVersion() {
                return this.version_;
            }

            /**
             * Sets bit 2 even for 0, so 0 is written explicitly.
             */
            public FriendProtocol.FriendInfoResponse.Builder setVersion(int value) {
                this.bitField0_ |= 2;
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public FriendProtocol.FriendInfoResponse.Builder clearVersion() {
                this.bitField0_ &= -3;
                this.version_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * Copy-on-write. When bit 4 is clear, the current list may be the shared empty list,
             * another message's list or an unmodifiable wrapper, so it is copied into a new
             * ArrayList before any edit. For example, after a build that holds 3 elements, one add
             * copies those 3 and then appends, leaving the built message's list at 3.
             */
            private void ensureFriendInfosIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.friendInfos_ = new ArrayList<FriendProtocol.FriendInfo>(this.friendInfos_);
                    this.bitField0_ |= 4;
                }

            }

            /**
             * In plain mode this is an unmodifiable view over the current list object. In builder
             * mode the field builder supplies the list.
             */
            public List<FriendProtocol.FriendInfo> getFriendInfosList() {
                return this.friendInfosBuilder_ == null ? Collections.unmodifiableList(this.friendInfos_) : this.friendInfosBuilder_.getMessageList();
            }

            /**
             * Counts whichever holder is active.
             */
            public int getFriendInfosCount() {
                return this.friendInfosBuilder_ == null ? this.friendInfos_.size() : this.friendInfosBuilder_.getCount();
            }

            public FriendProtocol.FriendInfo getFriendInfos(int index) {
                return this.friendInfosBuilder_ == null ? this.friendInfos_.get(index) : this.friendInfosBuilder_.getMessage(index);
            }

            /**
             * The index must already exist, since List.set throws otherwise. Null is rejected in
             * plain mode, and in builder mode the field builder receives the value.
             */
            public FriendProtocol.FriendInfoResponse.Builder setFriendInfos(int index, FriendProtocol.FriendInfo value) {
                if (this.friendInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendInfosIsMutable();
                    this.friendInfos_.set(index, value);
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.setMessage(index, value);
                }

                return this;
            }

            /**
             * Appends at the end after making the list private, so messages built earlier keep
             * their own lists.
             */
            public FriendProtocol.FriendInfoResponse.Builder addFriendInfos(FriendProtocol.FriendInfo value) {
                if (this.friendInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendInfosIsMutable();
                    this.friendInfos_.add(value);
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.addMessage(value);
                }

                return this;
            }

            /**
             * Inserts at index and shifts later elements right; index may equal the current count
             * to append.
             */
            public FriendProtocol.FriendInfoResponse.Builder addFriendInfos(int index, FriendProtocol.FriendInfo value) {
                if (this.friendInfosBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendInfosIsMutable();
                    this.friendInfos_.add(index, value);
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.addMessage(index, value);
                }

                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to that builder do not reach
             * this list.
             */
            public FriendProtocol.FriendInfoResponse.Builder setFriendInfos(int index, FriendProtocol.FriendInfo.Builder builderForValue) {
                if (this.friendInfosBuilder_ == null) {
                    this.ensureFriendInfosIsMutable();
                    this.friendInfos_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Appends a snapshot of builderForValue; the builder itself is not kept.
             */
            public FriendProtocol.FriendInfoResponse.Builder addFriendInfos(FriendProtocol.FriendInfo.Builder builderForValue) {
                if (this.friendInfosBuilder_ == null) {
                    this.ensureFriendInfosIsMutable();
                    this.friendInfos_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Appends every element of values in iteration order after making the list private.
             */
            public FriendProtocol.FriendInfoResponse.Builder addAllFriendInfos(Iterable<? extends FriendProtocol.FriendInfo> values) {
                if (this.friendInfosBuilder_ == null) {
                    this.ensureFriendInfosIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.friendInfos_);
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.addAllMessages(values);
                }

                return this;
            }

            /**
             * In plain mode it swaps in the shared empty list and clears bit 4, so the next add
             * copies that empty list rather than modifying it.
             */
            public FriendProtocol.FriendInfoResponse.Builder clearFriendInfos() {
                if (this.friendInfosBuilder_ == null) {
                    this.friendInfos_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.clear();
                }

                return this;
            }

            /**
             * Removes the element at index and shifts later ones left; an out-of-range index
             * throws.
             */
            public FriendProtocol.FriendInfoResponse.Builder removeFriendInfos(int index) {
                if (this.friendInfosBuilder_ == null) {
                    this.ensureFriendInfosIsMutable();
                    this.friendInfos_.remove(index);
                    this.onChanged();
                } else {
                    this.friendInfosBuilder_.remove(index);
                }

                return this;
            }

            /**
             * Enters builder mode, and the returned nested builder's edits flow back into this
             * builder's list.
             */
            public FriendProtocol.FriendInfo.Builder getFriendInfosBuilder(int index) {
                return this.getFriendInfosFieldBuilder().getBuilder(index);
            }

            /**
             * Reads without forcing builder mode; in plain mode the stored element is returned.
             */
            public FriendProtocol.FriendInfoOrBuilder getFriendInfosOrBuilder(int index) {
                return this.friendInfosBuilder_ == null ? this.friendInfos_.get(index) : this.friendInfosBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends FriendProtocol.FriendInfoOrBuilder> getFriendInfosOrBuilderList() {
                return this.friendInfosBuilder_ != null ? this.friendInfosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.friendInfos_);
            }

            /**
             * Appends a new element that starts from FriendInfo's default instance and returns its
             * builder for filling in.
             */
            public FriendProtocol.FriendInfo.Builder addFriendInfosBuilder() {
                return this.getFriendInfosFieldBuilder().addBuilder(FriendProtocol.FriendInfo.getDefaultInstance());
            }

            /**
             * Inserts a default element at index and returns its builder.
             */
            public FriendProtocol.FriendInfo.Builder addFriendInfosBuilder(int index) {
                return this.getFriendInfosFieldBuilder().addBuilder(index, FriendProtocol.FriendInfo.getDefaultInstance());
            }

            /**
             * Enters builder mode and returns builders for every element, which also makes later
             * reads go through the field builder.
             */
            public List<FriendProtocol.FriendInfo.Builder> getFriendInfosBuilderList() {
                return this.getFriendInfosFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list and its ownership flag to a new RepeatedFieldBuilder, with
             * this builder as parent for change notices and isClean as its starting state. It then
             * nulls friendInfos_, so no path can use the stale list.
             */
            private RepeatedFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder> getFriendInfosFieldBuilder() {
                if (this.friendInfosBuilder_ == null) {
                    this.friendInfosBuilder_ = new RepeatedFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder>(this.friendInfos_, (this.bitField0_ & 4) == 4, this.getParentForChildren(), this.isClean());
                    this.friendInfos_ = null;
                }

                return this.friendInfosBuilder_;
            }
        }
    }

    /**
     * Read view of a remark update request: two optional strings.
     */
    public interface RemarkUpdateRequestOrBuilder extends MessageOrBuilder {
        boolean hasRemark();

        String getRemark();

        boolean hasUserId();

        String getUserId();
    }

    /**
     * Two optional strings: remark is field 1 and userId is field 2. This is the reverse of
     * FriendInfo, where userId is 1, and RemarkUpdateResponse numbers userId 3, so tags must be
     * checked per class.
     */
    public static final class RemarkUpdateRequest extends GeneratedMessage implements FriendProtocol.RemarkUpdateRequestOrBuilder {
        private static final FriendProtocol.RemarkUpdateRequest defaultInstance;
        public static final int REMARK_FIELD_NUMBER = 1;
        private Object remark_;
        public static final int USERID_FIELD_NUMBER = 2;
        private Object userId_;
        /**
         * Bit 1 is remark and bit 2 is userId.
         */
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private RemarkUpdateRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private RemarkUpdateRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.RemarkUpdateRequest getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.RemarkUpdateRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_fieldAccessorTable;
        }

        public boolean hasRemark() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes wire bytes lazily and caches the String only for valid UTF-8.
         */
        public String getRemark() {
            Object ref = this.remark_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.remark_ = s;
                }

                return s;
            }
        }

        /**
         * Caches the UTF-8 encoding for writeTo and getSerializedSize.
         */
        private ByteString getRemarkBytes() {
            Object ref = this.remark_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.remark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Same lazy handling as getRemark, for field 2.
         */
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

        private void initFields() {
            this.remark_ = "";
            this.userId_ = "";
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

        /**
         * Writes remark with tag 10 and then userId with tag 18, each only when its bit is set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getRemarkBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getUserIdBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * For example, remark "hi" and userId "u1" cost (1 + 1 + 2) + (1 + 1 + 2), which is 8
         * bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getRemarkBytes());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getUserIdBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.RemarkUpdateRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.RemarkUpdateRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.RemarkUpdateRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateRequest.Builder newBuilder() {
            return FriendProtocol.RemarkUpdateRequest.Builder.create();
        }

        public FriendProtocol.RemarkUpdateRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.RemarkUpdateRequest.Builder newBuilder(FriendProtocol.RemarkUpdateRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.RemarkUpdateRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance with both strings empty and unset.
            defaultInstance = new FriendProtocol.RemarkUpdateRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Builder whose bits 1 and 2 mirror the message's presence bits one to one; there is no
         * list, so there is no ownership bit.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.RemarkUpdateRequest.Builder> implements FriendProtocol.RemarkUpdateRequestOrBuilder {
            private int bitField0_;
            private Object remark_;
            private Object userId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateRequest_fieldAccessorTable;
            }

            private Builder() {
                this.remark_ = "";
                this.userId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.remark_ = "";
                this.userId_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.RemarkUpdateRequest.alwaysUseFieldBuilders) {
                }

            }

            private static FriendProtocol.RemarkUpdateRequest.Builder create() {
                return new FriendProtocol.RemarkUpdateRequest.Builder();
            }

            /**
             * Resets both strings to empty and clears their bits with masks -2 and -3.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder clear() {
                super.clear();
                this.remark_ = "";
                this.bitField0_ &= -2;
                this.userId_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public FriendProtocol.RemarkUpdateRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.RemarkUpdateRequest.getDescriptor();
            }

            public FriendProtocol.RemarkUpdateRequest getDefaultInstanceForType() {
                return FriendProtocol.RemarkUpdateRequest.getDefaultInstance();
            }

            public FriendProtocol.RemarkUpdateRequest build() {
                FriendProtocol.RemarkUpdateRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.RemarkUpdateRequest buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.RemarkUpdateRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies both slots and both bits; string slots may hold a String or a ByteString and
             * are shared as they are.
             */
            public FriendProtocol.RemarkUpdateRequest buildPartial() {
                FriendProtocol.RemarkUpdateRequest result = new FriendProtocol.RemarkUpdateRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.remark_ = this.remark_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.userId_ = this.userId_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.RemarkUpdateRequest.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.RemarkUpdateRequest ? this.mergeFrom((FriendProtocol.RemarkUpdateRequest) other) : super.mergeFrom(other);
            }

            /**
             * Each string present in other overwrites this one; absent ones leave this builder's
             * value.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder mergeFrom(FriendProtocol.RemarkUpdateRequest other) {
                if (other == FriendProtocol.RemarkUpdateRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasRemark()) {
                        this.setRemark(other.getRemark());
                    }

                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 10 is remark and tag 18 is userId, both length-delimited and stored as raw
             * bytes.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            this.remark_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.userId_ = input.readBytes();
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

            public boolean hasRemark() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Caches the decoded String unconditionally, unlike the message getter.
             */
            public String getRemark() {
                Object ref = this.remark_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.remark_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Null throws; any other value, including empty, sets bit 1.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder setRemark(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.remark_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and restores the empty default from the default instance.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder clearRemark() {
                this.bitField0_ &= -2;
                this.remark_ = FriendProtocol.RemarkUpdateRequest.getDefaultInstance().getRemark();
                this.onChanged();
                return this;
            }

            /**
             * Raw-bytes setter without a null check.
             */
            void setRemark(ByteString value) {
                this.bitField0_ |= 1;
                this.remark_ = value;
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

            /**
             * Sets bit 2; the value is converted to bytes only when the built message is written.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.userId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 2 and takes the empty default from the default instance.
             */
            public FriendProtocol.RemarkUpdateRequest.Builder clearUserId() {
                this.bitField0_ &= -3;
                this.userId_ = FriendProtocol.RemarkUpdateRequest.getDefaultInstance().getUserId();
                this.onChanged();
                return this;
            }

            void setUserId(ByteString value) {
                this.bitField0_ |= 2;
                this.userId_ = value;
                this.onChanged();
            }
        }
    }

    /**
     * Read view of the remark update reply: result, remark, userId and version.
     */
    public interface RemarkUpdateResponseOrBuilder extends MessageOrBuilder {
        boolean hasResult();

        FriendProtocol.FriendResult getResult();

        boolean hasRemark();

        String getRemark();

        boolean hasUserId();

        String getUserId();

        boolean hasVersion();

        int getVersion();
    }

    /**
     * Four optional fields: result is 1, remark 2, userId 3 and version 4, with presence bits 1,
     * 2, 4 and 8.
     */
    public static final class RemarkUpdateResponse extends GeneratedMessage implements FriendProtocol.RemarkUpdateResponseOrBuilder {
        private static final FriendProtocol.RemarkUpdateResponse defaultInstance;
        public static final int RESULT_FIELD_NUMBER = 1;
        private FriendProtocol.FriendResult result_;
        public static final int REMARK_FIELD_NUMBER = 2;
        private Object remark_;
        public static final int USERID_FIELD_NUMBER = 3;
        private Object userId_;
        public static final int VERSION_FIELD_NUMBER = 4;
        private int version_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private RemarkUpdateResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private RemarkUpdateResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.RemarkUpdateResponse getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.RemarkUpdateResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_fieldAccessorTable;
        }

        public boolean hasResult() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns SUCCESS when the field is absent, so check hasResult before trusting it.
         */
        public FriendProtocol.FriendResult getResult() {
            return this.result_;
        }

        public boolean hasRemark() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Lazy UTF-8 decode, caching the String only when the bytes are valid.
         */
        public String getRemark() {
            Object ref = this.remark_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.remark_ = s;
                }

                return s;
            }
        }

        private ByteString getRemarkBytes() {
            Object ref = this.remark_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.remark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasUserId() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Same lazy decode for field 3.
         */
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

        public boolean hasVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Returns 0 both when unset and when set to 0.
         */
        public int getVersion() {
            return this.version_;
        }

        private void initFields() {
            this.result_ = FriendProtocol.FriendResult.SUCCESS;
            this.remark_ = "";
            this.userId_ = "";
            this.version_ = 0;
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

        /**
         * Writes the present fields in number order: result as an enum number, the two strings as
         * bytes, and version as a varint.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.result_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getRemarkBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getUserIdBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.version_);
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * For example, result ERR_USER_NOT_EXIST (2) and version 7 alone cost 2 + 2, which is 4
         * bytes; each string adds a tag, a length and its UTF-8 bytes.
         */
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
                    size += CodedOutputStream.computeBytesSize(2, this.getRemarkBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getUserIdBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt32Size(4, this.version_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.RemarkUpdateResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.RemarkUpdateResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.RemarkUpdateResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.RemarkUpdateResponse.Builder newBuilder() {
            return FriendProtocol.RemarkUpdateResponse.Builder.create();
        }

        public FriendProtocol.RemarkUpdateResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.RemarkUpdateResponse.Builder newBuilder(FriendProtocol.RemarkUpdateResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.RemarkUpdateResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance reading SUCCESS, two empty strings and 0, with no bit set.
            defaultInstance = new FriendProtocol.RemarkUpdateResponse(true);
            defaultInstance.initFields();
        }

        /**
         * Builder with presence bits 1, 2, 4 and 8 matching the message's bits exactly.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.RemarkUpdateResponse.Builder> implements FriendProtocol.RemarkUpdateResponseOrBuilder {
            private int bitField0_;
            private FriendProtocol.FriendResult result_;
            private Object remark_;
            private Object userId_;
            private int version_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_RemarkUpdateResponse_fieldAccessorTable;
            }

            private Builder() {
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.remark_ = "";
                this.userId_ = "";
                this.version_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.remark_ = "";
                this.userId_ = "";
                this.version_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.RemarkUpdateResponse.alwaysUseFieldBuilders) {
                }

            }

            private static FriendProtocol.RemarkUpdateResponse.Builder create() {
                return new FriendProtocol.RemarkUpdateResponse.Builder();
            }

            /**
             * Resets all four fields and clears their bits with masks -2, -3, -5 and -9.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder clear() {
                super.clear();
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.bitField0_ &= -2;
                this.remark_ = "";
                this.bitField0_ &= -3;
                this.userId_ = "";
                this.bitField0_ &= -5;
                this.version_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public FriendProtocol.RemarkUpdateResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.RemarkUpdateResponse.getDescriptor();
            }

            public FriendProtocol.RemarkUpdateResponse getDefaultInstanceForType() {
                return FriendProtocol.RemarkUpdateResponse.getDefaultInstance();
            }

            public FriendProtocol.RemarkUpdateResponse build() {
                FriendProtocol.RemarkUpdateResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.RemarkUpdateResponse buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.RemarkUpdateResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies each slot and its bit; from_bitField0_ is read once so the bit mapping
             * reflects the builder state at entry.
             */
            public FriendProtocol.RemarkUpdateResponse buildPartial() {
                FriendProtocol.RemarkUpdateResponse result = new FriendProtocol.RemarkUpdateResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.remark_ = this.remark_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.userId_ = this.userId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.version_ = this.version_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.RemarkUpdateResponse.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.RemarkUpdateResponse ? this.mergeFrom((FriendProtocol.RemarkUpdateResponse) other) : super.mergeFrom(other);
            }

            /**
             * Overwrites each field present in other, in number order, and accumulates unknown
             * fields.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder mergeFrom(FriendProtocol.RemarkUpdateResponse other) {
                if (other == FriendProtocol.RemarkUpdateResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasRemark()) {
                        this.setRemark(other.getRemark());
                    }

                    if (other.hasUserId()) {
                        this.setUserId(other.getUserId());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is result, 18 remark, 26 userId and 32 version, a varint.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            FriendProtocol.FriendResult value = FriendProtocol.FriendResult.valueOf(rawValue);
                            if (value == null) {
                                // An unrecognized result number is kept as unknown field 1 rather
                                // than changing result.
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.remark_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.userId_ = input.readBytes();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.version_ = input.readInt32();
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

            public FriendProtocol.FriendResult getResult() {
                return this.result_;
            }

            /**
             * Null is rejected because getNumber is called on the stored value when writing.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder setResult(FriendProtocol.FriendResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and resets to SUCCESS.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder clearResult() {
                this.bitField0_ &= -2;
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasRemark() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getRemark() {
                Object ref = this.remark_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.remark_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets bit 2 after the null check.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder setRemark(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.remark_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.RemarkUpdateResponse.Builder clearRemark() {
                this.bitField0_ &= -3;
                this.remark_ = FriendProtocol.RemarkUpdateResponse.getDefaultInstance().getRemark();
                this.onChanged();
                return this;
            }

            void setRemark(ByteString value) {
                this.bitField0_ |= 2;
                this.remark_ = value;
                this.onChanged();
            }

            public boolean hasUserId() {
                return (this.bitField0_ & 4) == 4;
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

            /**
             * Sets bit 4 after the null check.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.userId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.RemarkUpdateResponse.Builder clearUserId() {
                this.bitField0_ &= -5;
                this.userId_ = FriendProtocol.RemarkUpdateResponse.getDefaultInstance().getUserId();
                this.onChanged();
                return this;
            }

            void setUserId(ByteString value) {
                this.bitField0_ |= 4;
                this.userId_ = value;
                this.onChanged();
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 8) == 8;
            }

            public int getVersion() {
                return this.version_;
            }

            /**
             * Sets bit 8 even for 0, so 0 is written explicitly.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder setVersion(int value) {
                this.bitField0_ |= 8;
                this.version_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 8 and resets to 0.
             */
            public FriendProtocol.RemarkUpdateResponse.Builder clearVersion() {
                this.bitField0_ &= -9;
                this.version_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    /**
     * Read view exposing an online status and a list of user id strings.
     */
    public interface FriendStatusChangeNotifyOrBuilder extends MessageOrBuilder {
        boolean hasOnlineStatus();

        FriendProtocol.OnlineStatus getOnlineStatus();

        List<String> getUserIdsList();

        String getUserIds(int index);

        int getUserIdsCount();
    }

    /**
     * One optional onlineStatus (field 1) and a repeated string userIds (field 2). The ids live in
     * a LazyStringList whose elements may be held as String or ByteString and are converted on
     * access; writeTo asks it for bytes element by element.
     */
    public static final class FriendStatusChangeNotify extends GeneratedMessage implements FriendProtocol.FriendStatusChangeNotifyOrBuilder {
        private static final FriendProtocol.FriendStatusChangeNotify defaultInstance;
        public static final int ONLINESTATUS_FIELD_NUMBER = 1;
        private FriendProtocol.OnlineStatus onlineStatus_;
        public static final int USERIDS_FIELD_NUMBER = 2;
        /**
         * After building, this is either the shared empty list or a list buildPartial wrapped
         * unmodifiable.
         */
        private LazyStringList userIds_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendStatusChangeNotify(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendStatusChangeNotify(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendStatusChangeNotify getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendStatusChangeNotify getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_fieldAccessorTable;
        }

        public boolean hasOnlineStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        public FriendProtocol.OnlineStatus getOnlineStatus() {
            return this.onlineStatus_;
        }

        /**
         * Returns the stored list itself without copying.
         */
        public List<String> getUserIdsList() {
            return this.userIds_;
        }

        public int getUserIdsCount() {
            return this.userIds_.size();
        }

        /**
         * Converts the element to a String if needed; an index out of range throws.
         */
        public String getUserIds(int index) {
            return this.userIds_.get(index);
        }

        /**
         * OFFLINE and the shared empty lazy list.
         */
        private void initFields() {
            this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
            this.userIds_ = LazyStringArrayList.EMPTY;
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

        /**
         * Writes one tag-18 entry per id in list order, not packed; an empty list writes nothing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.onlineStatus_.getNumber());
            }

            for (int i = 0; i < this.userIds_.size(); ++i) {
                output.writeBytes(2, this.userIds_.getByteString(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Ids are summed as length plus bytes, then one tag byte per id is added, because tag 18
         * fits in one byte. For example, ids "ab" and "c" give (1 + 2) + (1 + 1), which is 5 data
         * bytes, plus 2 tag bytes, 7 in all, before onlineStatus and unknown fields.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.onlineStatus_.getNumber());
                }

                int userIdsDataSize = 0;
                for (int i = 0; i < this.userIds_.size(); ++i) {
                    userIdsDataSize += CodedOutputStream.computeBytesSizeNoTag(this.userIds_.getByteString(i));
                }

                size += userIdsDataSize;
                // One byte per element stands for the tag; a field number above 15 would need two.
                size += 1 * this.getUserIdsList().size();

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendStatusChangeNotify.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendStatusChangeNotify parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendStatusChangeNotify.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendStatusChangeNotify.Builder newBuilder() {
            return FriendProtocol.FriendStatusChangeNotify.Builder.create();
        }

        public FriendProtocol.FriendStatusChangeNotify.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendStatusChangeNotify.Builder newBuilder(FriendProtocol.FriendStatusChangeNotify prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendStatusChangeNotify.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance reading OFFLINE with an empty id list.
            defaultInstance = new FriendProtocol.FriendStatusChangeNotify(true);
            defaultInstance.initFields();
        }

        /**
         * Bit 1 marks onlineStatus present. Bit 2 marks userIds_ as a private mutable
         * LazyStringArrayList rather than a shared or wrapped one. Only bit 1 reaches the built
         * message.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendStatusChangeNotify.Builder> implements FriendProtocol.FriendStatusChangeNotifyOrBuilder {
            private int bitField0_;
            private FriendProtocol.OnlineStatus onlineStatus_;
            private LazyStringList userIds_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendStatusChangeNotify_fieldAccessorTable;
            }

            private Builder() {
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.userIds_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.userIds_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendStatusChangeNotify.alwaysUseFieldBuilders) {
                }

            }

            private static FriendProtocol.FriendStatusChangeNotify.Builder create() {
                return new FriendProtocol.FriendStatusChangeNotify.Builder();
            }

            /**
             * Resets the status and points userIds_ back at the shared empty list, clearing bit 2
             * so the next add copies it.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder clear() {
                super.clear();
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.bitField0_ &= -2;
                this.userIds_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                return this;
            }

            public FriendProtocol.FriendStatusChangeNotify.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendStatusChangeNotify.getDescriptor();
            }

            public FriendProtocol.FriendStatusChangeNotify getDefaultInstanceForType() {
                return FriendProtocol.FriendStatusChangeNotify.getDefaultInstance();
            }

            public FriendProtocol.FriendStatusChangeNotify build() {
                FriendProtocol.FriendStatusChangeNotify result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendStatusChangeNotify buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendStatusChangeNotify result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Wraps the id list in UnmodifiableLazyStringList and clears bit 2 before sharing it,
             * so the next edit copies the list. The message's bits receive only the status bit.
             */
            public FriendProtocol.FriendStatusChangeNotify buildPartial() {
                FriendProtocol.FriendStatusChangeNotify result = new FriendProtocol.FriendStatusChangeNotify(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.onlineStatus_ = this.onlineStatus_;
                if ((this.bitField0_ & 2) == 2) {
                    this.userIds_ = new UnmodifiableLazyStringList(this.userIds_);
                    this.bitField0_ &= -3;
                }

                result.userIds_ = this.userIds_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendStatusChangeNotify.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendStatusChangeNotify ? this.mergeFrom((FriendProtocol.FriendStatusChangeNotify) other) : super.mergeFrom(other);
            }

            /**
             * The status overwrites when present. Ids are appended; an empty own list adopts
             * other's list by reference with bit 2 cleared.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder mergeFrom(FriendProtocol.FriendStatusChangeNotify other) {
                if (other == FriendProtocol.FriendStatusChangeNotify.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOnlineStatus()) {
                        this.setOnlineStatus(other.getOnlineStatus());
                    }

                    if (!other.userIds_.isEmpty()) {
                        if (this.userIds_.isEmpty()) {
                            this.userIds_ = other.userIds_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureUserIdsIsMutable();
                            this.userIds_.addAll(other.userIds_);
                        }

                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is onlineStatus as a varint. Tag 18 is one id appended as raw bytes, so each
             * occurrence adds an entry and duplicates are kept.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            FriendProtocol.OnlineStatus value = FriendProtocol.OnlineStatus.valueOf(rawValue);
                            if (value == null) {
                                // An unrecognized status number is kept as unknown field 1, and
                                // onlineStatus is left unchanged.
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.onlineStatus_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.ensureUserIdsIsMutable();
                            // Stores the bytes without decoding; the lazy list converts them when
                            // a String is requested.
                            this.userIds_.add(input.readBytes());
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

            public boolean hasOnlineStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            public FriendProtocol.OnlineStatus getOnlineStatus() {
                return this.onlineStatus_;
            }

            /**
             * Null is rejected; setting OFFLINE explicitly still sets bit 1 and writes it.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder setOnlineStatus(FriendProtocol.OnlineStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.onlineStatus_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendStatusChangeNotify.Builder clearOnlineStatus() {
                this.bitField0_ &= -2;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.onChanged();
                return this;
            }

            /**
             * Copy-on-write: when bit 2 is clear the list may be shared or wrapped, so a new
             * LazyStringArrayList copy is made and bit 2 set before any change.
             */
            private void ensureUserIdsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.userIds_ = new LazyStringArrayList(this.userIds_);
                    this.bitField0_ |= 2;
                }

            }

            /**
             * An unmodifiable view over whichever list object is current at the call. Once the
             * builder swaps in a copy, earlier views stop showing new edits.
             */
            public List<String> getUserIdsList() {
                return Collections.unmodifiableList(this.userIds_);
            }

            public int getUserIdsCount() {
                return this.userIds_.size();
            }

            public String getUserIds(int index) {
                return this.userIds_.get(index);
            }

            /**
             * The index must already exist; null is rejected before the list is copied.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder setUserIds(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureUserIdsIsMutable();
                    this.userIds_.set(index, value);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Null is rejected; the list is made private before the id is appended.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder addUserIds(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureUserIdsIsMutable();
                    this.userIds_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Appends every value in iteration order after making the list private.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder addAllUserIds(Iterable<String> values) {
                this.ensureUserIdsIsMutable();
                GeneratedMessage.Builder.addAll(values, this.userIds_);
                this.onChanged();
                return this;
            }

            /**
             * Points back at the shared empty list and clears bit 2, so the next add copies it.
             */
            public FriendProtocol.FriendStatusChangeNotify.Builder clearUserIds() {
                this.userIds_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            /**
             * Package-private raw-bytes append without a null check.
             */
            void addUserIds(ByteString value) {
                this.ensureUserIdsIsMutable();
                this.userIds_.add(value);
                this.onChanged();
            }
        }
    }

    /**
     * Read view of one friend application, including the embedded FriendInfo as a message or a
     * builder view.
     */
    public interface FriendApplyOrBuilder extends MessageOrBuilder {
        boolean hasFriendInfo();

        FriendProtocol.FriendInfo getFriendInfo();

        FriendProtocol.FriendInfoOrBuilder getFriendInfoOrBuilder();

        boolean hasApplyTime();

        long getApplyTime();

        boolean hasOnlineStatus();

        FriendProtocol.OnlineStatus getOnlineStatus();

        boolean hasMsg();

        String getMsg();
    }

    /**
     * A friend application made of an embedded FriendInfo (field 1), an int64 applyTime (2),
     * onlineStatus (3) and a msg string (4). The embedded message defaults to FriendInfo's default
     * instance, never null, so getFriendInfo returns a usable empty record even when hasFriendInfo
     * is false.
     */
    public static final class FriendApply extends GeneratedMessage implements FriendProtocol.FriendApplyOrBuilder {
        private static final FriendProtocol.FriendApply defaultInstance;
        public static final int FRIENDINFO_FIELD_NUMBER = 1;
        private FriendProtocol.FriendInfo friendInfo_;
        public static final int APPLYTIME_FIELD_NUMBER = 2;
        /**
         * Carried as a signed 64-bit varint. This class attaches no unit or epoch to the number.
         */
        private long applyTime_;
        public static final int ONLINESTATUS_FIELD_NUMBER = 3;
        private FriendProtocol.OnlineStatus onlineStatus_;
        public static final int MSG_FIELD_NUMBER = 4;
        private Object msg_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendApply(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendApply(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendApply getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendApply getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_fieldAccessorTable;
        }

        public boolean hasFriendInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns the stored record, which is the default instance when absent.
         */
        public FriendProtocol.FriendInfo getFriendInfo() {
            return this.friendInfo_;
        }

        public FriendProtocol.FriendInfoOrBuilder getFriendInfoOrBuilder() {
            return this.friendInfo_;
        }

        public boolean hasApplyTime() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getApplyTime() {
            return this.applyTime_;
        }

        public boolean hasOnlineStatus() {
            return (this.bitField0_ & 4) == 4;
        }

        public FriendProtocol.OnlineStatus getOnlineStatus() {
            return this.onlineStatus_;
        }

        public boolean hasMsg() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Lazy UTF-8 decode for field 4, caching the String only when the bytes are valid.
         */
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

        /**
         * Defaults: the empty FriendInfo, 0, OFFLINE and an empty msg.
         */
        private void initFields() {
            this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
            this.applyTime_ = 0L;
            this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
            this.msg_ = "";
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

        /**
         * The nested FriendInfo is written with a length prefix taken from its memoized size,
         * which the getSerializedSize call above has already filled.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.friendInfo_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.applyTime_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeEnum(3, this.onlineStatus_.getNumber());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getMsgBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * The embedded FriendInfo adds 1 tag byte, a varint length and its own size. applyTime
         * takes a varint of 1 byte for values below 128 and up to 10 bytes for large or negative
         * values.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeMessageSize(1, this.friendInfo_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt64Size(2, this.applyTime_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeEnumSize(3, this.onlineStatus_.getNumber());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getMsgBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendApply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendApply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendApply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApply parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendApply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApply parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendApply.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendApply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendApply.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendApply parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendApply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApply.Builder newBuilder() {
            return FriendProtocol.FriendApply.Builder.create();
        }

        public FriendProtocol.FriendApply.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendApply.Builder newBuilder(FriendProtocol.FriendApply prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendApply.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance with nothing set; it refers to FriendInfo's default instance, so
            // FriendInfo must initialize first.
            defaultInstance = new FriendProtocol.FriendApply(true);
            defaultInstance.initFields();
        }

        /**
         * The embedded FriendInfo lives either in friendInfo_ or, once getFriendInfoFieldBuilder
         * has run, in friendInfoBuilder_ with friendInfo_ set to null. Methods branch on which
         * holder is active, and bit 1 is presence in both modes.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendApply.Builder> implements FriendProtocol.FriendApplyOrBuilder {
            private int bitField0_;
            private FriendProtocol.FriendInfo friendInfo_;
            private SingleFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder> friendInfoBuilder_;
            private long applyTime_;
            private FriendProtocol.OnlineStatus onlineStatus_;
            private Object msg_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApply_fieldAccessorTable;
            }

            private Builder() {
                this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                this.applyTime_ = 0L;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.msg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                this.applyTime_ = 0L;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.msg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendApply.alwaysUseFieldBuilders) {
                    this.getFriendInfoFieldBuilder();
                }

            }

            private static FriendProtocol.FriendApply.Builder create() {
                return new FriendProtocol.FriendApply.Builder();
            }

            /**
             * Clears the nested record in whichever mode is active and then clears bits 1, 2, 4
             * and 8 with their complement masks.
             */
            public FriendProtocol.FriendApply.Builder clear() {
                super.clear();
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                } else {
                    this.friendInfoBuilder_.clear();
                }

                this.bitField0_ &= -2;
                this.applyTime_ = 0L;
                this.bitField0_ &= -3;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.bitField0_ &= -5;
                this.msg_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public FriendProtocol.FriendApply.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendApply.getDescriptor();
            }

            public FriendProtocol.FriendApply getDefaultInstanceForType() {
                return FriendProtocol.FriendApply.getDefaultInstance();
            }

            public FriendProtocol.FriendApply build() {
                FriendProtocol.FriendApply result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendApply buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendApply result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * In builder mode the nested builder is built, which snapshots its current edits. The
             * presence bit is copied separately, so a cleared field still carries the default
             * instance.
             */
            public FriendProtocol.FriendApply buildPartial() {
                FriendProtocol.FriendApply result = new FriendProtocol.FriendApply(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                if (this.friendInfoBuilder_ == null) {
                    result.friendInfo_ = this.friendInfo_;
                } else {
                    result.friendInfo_ = this.friendInfoBuilder_.build();
                }

                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.applyTime_ = this.applyTime_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.onlineStatus_ = this.onlineStatus_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.msg_ = this.msg_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendApply.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendApply ? this.mergeFrom((FriendProtocol.FriendApply) other) : super.mergeFrom(other);
            }

            /**
             * A friendInfo present in other is merged field by field into the current one instead
             * of replacing it. Scalars and msg overwrite.
             */
            public FriendProtocol.FriendApply.Builder mergeFrom(FriendProtocol.FriendApply other) {
                if (other == FriendProtocol.FriendApply.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasFriendInfo()) {
                        this.mergeFriendInfo(other.getFriendInfo());
                    }

                    if (other.hasApplyTime()) {
                        this.setApplyTime(other.getApplyTime());
                    }

                    if (other.hasOnlineStatus()) {
                        this.setOnlineStatus(other.getOnlineStatus());
                    }

                    if (other.hasMsg()) {
                        this.setMsg(other.getMsg());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 10 reads an embedded FriendInfo. If one is already present, the new bytes are
             * merged on top of it, so two tag-10 entries combine their fields, with later values
             * winning. Tag 16 is applyTime, 24 is onlineStatus and 34 is msg.
             */
            public FriendProtocol.FriendApply.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(this.getUnknownFields());

                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            this.onChanged();
                            return this;
                        case 10: {
                            FriendProtocol.FriendInfo.Builder subBuilder = FriendProtocol.FriendInfo.newBuilder();
                            if (this.hasFriendInfo()) {
                                subBuilder.mergeFrom(this.getFriendInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setFriendInfo(subBuilder.buildPartial());
                            break;
                        }
                        case 16: {
                            this.bitField0_ |= 2;
                            // Reads a full 64-bit varint with no truncation.
                            this.applyTime_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            int rawValue = input.readEnum();
                            FriendProtocol.OnlineStatus value = FriendProtocol.OnlineStatus.valueOf(rawValue);
                            if (value == null) {
                                // An unrecognized status number is kept as unknown field 3.
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                this.bitField0_ |= 4;
                                this.onlineStatus_ = value;
                            }
                            break;
                        }
                        case 34: {
                            this.bitField0_ |= 8;
                            this.msg_ = input.readBytes();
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

            public boolean hasFriendInfo() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Reads from whichever holder is active; in builder mode the field builder supplies
             * the current message.
             */
            public FriendProtocol.FriendInfo getFriendInfo() {
                return this.friendInfoBuilder_ == null ? this.friendInfo_ : this.friendInfoBuilder_.getMessage();
            }

            /**
             * Replaces the whole record; null is rejected in plain mode. The bit is set in both
             * modes.
             */
            public FriendProtocol.FriendApply.Builder setFriendInfo(FriendProtocol.FriendInfo value) {
                if (this.friendInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.friendInfo_ = value;
                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Builds builderForValue immediately, so its later edits are not seen here.
             */
            public FriendProtocol.FriendApply.Builder setFriendInfo(FriendProtocol.FriendInfo.Builder builderForValue) {
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Merges only when a non-default value is present, combining it with value through a
             * temporary builder; when absent or still the default instance, value is adopted as it
             * is. For example, current name "a" merged with incoming image "x" gives name "a" and
             * image "x".
             */
            public FriendProtocol.FriendApply.Builder mergeFriendInfo(FriendProtocol.FriendInfo value) {
                if (this.friendInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1 && this.friendInfo_ != FriendProtocol.FriendInfo.getDefaultInstance()) {
                        this.friendInfo_ = FriendProtocol.FriendInfo.newBuilder(this.friendInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.friendInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Resets to the default instance in either mode and clears bit 1.
             */
            public FriendProtocol.FriendApply.Builder clearFriendInfo() {
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks the field present before returning, because edits through the nested builder
             * are meant to count as setting the field. It also switches to builder mode.
             */
            public FriendProtocol.FriendInfo.Builder getFriendInfoBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return this.getFriendInfoFieldBuilder().getBuilder();
            }

            /**
             * Reads without entering builder mode.
             */
            public FriendProtocol.FriendInfoOrBuilder getFriendInfoOrBuilder() {
                return this.friendInfoBuilder_ != null ? this.friendInfoBuilder_.getMessageOrBuilder() : this.friendInfo_;
            }

            /**
             * Moves the current record into a new SingleFieldBuilder, with this builder as parent,
             * and nulls friendInfo_ so the stale reference is never read.
             */
            private SingleFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder> getFriendInfoFieldBuilder() {
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfoBuilder_ = new SingleFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder>(this.friendInfo_, this.getParentForChildren(), this.isClean());
                    this.friendInfo_ = null;
                }

                return this.friendInfoBuilder_;
            }

            public boolean hasApplyTime() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getApplyTime() {
                return this.applyTime_;
            }

            /**
             * Sets bit 2 even for 0, so 0 is written explicitly.
             */
            public FriendProtocol.FriendApply.Builder setApplyTime(long value) {
                this.bitField0_ |= 2;
                this.applyTime_ = value;
                this.onChanged();
                return this;
            }

            public FriendProtocol.FriendApply.Builder clearApplyTime() {
                this.bitField0_ &= -3;
                this.applyTime_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasOnlineStatus() {
                return (this.bitField0_ & 4) == 4;
            }

            public FriendProtocol.OnlineStatus getOnlineStatus() {
                return this.onlineStatus_;
            }

            /**
             * Null is rejected; OFFLINE set explicitly is written on the wire.
             */
            public FriendProtocol.FriendApply.Builder setOnlineStatus(FriendProtocol.OnlineStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.onlineStatus_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendApply.Builder clearOnlineStatus() {
                this.bitField0_ &= -5;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.onChanged();
                return this;
            }

            public boolean hasMsg() {
                return (this.bitField0_ & 8) == 8;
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

            /**
             * Sets bit 8 after the null check.
             */
            public FriendProtocol.FriendApply.Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 8 and takes the empty default from the default instance.
             */
            public FriendProtocol.FriendApply.Builder clearMsg() {
                this.bitField0_ &= -9;
                this.msg_ = FriendProtocol.FriendApply.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            void setMsg(ByteString value) {
                this.bitField0_ |= 8;
                this.msg_ = value;
                this.onChanged();
            }
        }
    }

    /**
     * Read view of a batch of friend applications with a notify type.
     */
    public interface FriendApplysNotifyOrBuilder extends MessageOrBuilder {
        boolean hasNotifyType();

        LbbcCommonProtocol.NotifyType getNotifyType();

        List<FriendProtocol.FriendApply> getFriendApplysList();

        FriendProtocol.FriendApply getFriendApplys(int index);

        int getFriendApplysCount();

        List<? extends FriendProtocol.FriendApplyOrBuilder> getFriendApplysOrBuilderList();

        FriendProtocol.FriendApplyOrBuilder getFriendApplysOrBuilder(int index);
    }

    /**
     * A notifyType from LbbcCommonProtocol (field 1) and a repeated FriendApply list (field 2).
     * When the type is absent, getNotifyType returns ALL, and the list has no presence bit of its
     * own.
     */
    public static final class FriendApplysNotify extends GeneratedMessage implements FriendProtocol.FriendApplysNotifyOrBuilder {
        private static final FriendProtocol.FriendApplysNotify defaultInstance;
        public static final int NOTIFYTYPE_FIELD_NUMBER = 1;
        private LbbcCommonProtocol.NotifyType notifyType_;
        public static final int FRIENDAPPLYS_FIELD_NUMBER = 2;
        private List<FriendProtocol.FriendApply> friendApplys_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendApplysNotify(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendApplysNotify(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendApplysNotify getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendApplysNotify getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_fieldAccessorTable;
        }

        public boolean hasNotifyType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns ALL when the field is absent.
         */
        public LbbcCommonProtocol.NotifyType getNotifyType() {
            return this.notifyType_;
        }

        /**
         * Returns the stored list without copying.
         */
        public List<FriendProtocol.FriendApply> getFriendApplysList() {
            return this.friendApplys_;
        }

        public int getFriendApplysCount() {
            return this.friendApplys_.size();
        }

        public FriendProtocol.FriendApply getFriendApplys(int index) {
            return this.friendApplys_.get(index);
        }

        public List<? extends FriendProtocol.FriendApplyOrBuilder> getFriendApplysOrBuilderList() {
            return this.friendApplys_;
        }

        public FriendProtocol.FriendApplyOrBuilder getFriendApplysOrBuilder(int index) {
            return this.friendApplys_.get(index);
        }

        private void initFields() {
            this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
            this.friendApplys_ = Collections.emptyList();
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

        /**
         * Writes notifyType if present, then each application as a separate field-2 entry in list
         * order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.notifyType_.getNumber());
            }

            for (int i = 0; i < this.friendApplys_.size(); ++i) {
                output.writeMessage(2, this.friendApplys_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Each application adds 1 tag byte, a varint length and its own size, which in turn
         * includes its embedded FriendInfo.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.notifyType_.getNumber());
                }

                for (int i = 0; i < this.friendApplys_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.friendApplys_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendApplysNotify.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendApplysNotify parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendApplysNotify.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendApplysNotify.Builder newBuilder() {
            return FriendProtocol.FriendApplysNotify.Builder.create();
        }

        public FriendProtocol.FriendApplysNotify.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendApplysNotify.Builder newBuilder(FriendProtocol.FriendApplysNotify prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendApplysNotify.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance with notifyType ALL and no applications.
            defaultInstance = new FriendProtocol.FriendApplysNotify(true);
            defaultInstance.initFields();
        }

        /**
         * Bit 1 is notifyType presence. Bit 2 marks friendApplys_ as a private mutable ArrayList,
         * and plain or builder mode works as in FriendInfoResponse.Builder.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendApplysNotify.Builder> implements FriendProtocol.FriendApplysNotifyOrBuilder {
            private int bitField0_;
            private LbbcCommonProtocol.NotifyType notifyType_;
            private List<FriendProtocol.FriendApply> friendApplys_;
            private RepeatedFieldBuilder<FriendProtocol.FriendApply, FriendProtocol.FriendApply.Builder, FriendProtocol.FriendApplyOrBuilder> friendApplysBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendApplysNotify_fieldAccessorTable;
            }

            private Builder() {
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.friendApplys_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.friendApplys_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendApplysNotify.alwaysUseFieldBuilders) {
                    this.getFriendApplysFieldBuilder();
                }

            }

            private static FriendProtocol.FriendApplysNotify.Builder create() {
                return new FriendProtocol.FriendApplysNotify.Builder();
            }

            /**
             * Resets notifyType, then clears the list in whichever mode is active.
             */
            public FriendProtocol.FriendApplysNotify.Builder clear() {
                super.clear();
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.bitField0_ &= -2;
                if (this.friendApplysBuilder_ == null) {
                    this.friendApplys_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.friendApplysBuilder_.clear();
                }

                return this;
            }

            public FriendProtocol.FriendApplysNotify.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendApplysNotify.getDescriptor();
            }

            public FriendProtocol.FriendApplysNotify getDefaultInstanceForType() {
                return FriendProtocol.FriendApplysNotify.getDefaultInstance();
            }

            public FriendProtocol.FriendApplysNotify build() {
                FriendProtocol.FriendApplysNotify result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendApplysNotify buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendApplysNotify result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Wraps the plain-mode list unmodifiable and clears bit 2 before handing it to the
             * message, so later edits copy it.
             */
            public FriendProtocol.FriendApplysNotify buildPartial() {
                FriendProtocol.FriendApplysNotify result = new FriendProtocol.FriendApplysNotify(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.notifyType_ = this.notifyType_;
                if (this.friendApplysBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.friendApplys_ = Collections.unmodifiableList(this.friendApplys_);
                        this.bitField0_ &= -3;
                    }

                    result.friendApplys_ = this.friendApplys_;
                } else {
                    result.friendApplys_ = this.friendApplysBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendApplysNotify.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendApplysNotify ? this.mergeFrom((FriendProtocol.FriendApplysNotify) other) : super.mergeFrom(other);
            }

            /**
             * notifyType overwrites when present; applications are appended, and an empty own list
             * adopts other's list by reference.
             */
            public FriendProtocol.FriendApplysNotify.Builder mergeFrom(FriendProtocol.FriendApplysNotify other) {
                if (other == FriendProtocol.FriendApplysNotify.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasNotifyType()) {
                        this.setNotifyType(other.getNotifyType());
                    }

                    if (this.friendApplysBuilder_ == null) {
                        if (!other.friendApplys_.isEmpty()) {
                            if (this.friendApplys_.isEmpty()) {
                                this.friendApplys_ = other.friendApplys_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureFriendApplysIsMutable();
                                this.friendApplys_.addAll(other.friendApplys_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.friendApplys_.isEmpty()) {
                        if (this.friendApplysBuilder_.isEmpty()) {
                            this.friendApplysBuilder_.dispose();
                            this.friendApplysBuilder_ = null;
                            this.friendApplys_ = other.friendApplys_;
                            this.bitField0_ &= -3;
                            // Returns to builder mode only when the runtime forces field builders.
                            this.friendApplysBuilder_ = FriendProtocol.FriendApplysNotify.alwaysUseFieldBuilders ? this.getFriendApplysFieldBuilder() : null;
                        } else {
                            this.friendApplysBuilder_.addAllMessages(other.friendApplys_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is notifyType and tag 18 is one FriendApply; each element is parsed into a
             * fresh builder and appended in wire order.
             */
            public FriendProtocol.FriendApplysNotify.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            LbbcCommonProtocol.NotifyType value = LbbcCommonProtocol.NotifyType.valueOf(rawValue);
                            if (value == null) {
                                // An unrecognized notifyType number is kept as unknown field 1.
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.notifyType_ = value;
                            }
                            break;
                        }
                        case 18: {
                            FriendProtocol.FriendApply.Builder subBuilder = FriendProtocol.FriendApply.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            this.addFriendApplys(subBuilder.buildPartial());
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

            public boolean hasNotifyType() {
                return (this.bitField0_ & 1) == 1;
            }

            public LbbcCommonProtocol.NotifyType getNotifyType() {
                return this.notifyType_;
            }

            public FriendProtocol.FriendApplysNotify.Builder setNotifyType(LbbcCommonProtocol.NotifyType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.notifyType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendApplysNotify.Builder clearNotifyType() {
                this.bitField0_ &= -2;
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.onChanged();
                return this;
            }

            /**
             * Copies the list into a new ArrayList and sets bit 2 unless this builder already owns
             * it.
             */
            private void ensureFriendApplysIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.friendApplys_ = new ArrayList<FriendProtocol.FriendApply>(this.friendApplys_);
                    this.bitField0_ |= 2;
                }

            }

            public List<FriendProtocol.FriendApply> getFriendApplysList() {
                return this.friendApplysBuilder_ == null ? Collections.unmodifiableList(this.friendApplys_) : this.friendApplysBuilder_.getMessageList();
            }

            public int getFriendApplysCount() {
                return this.friendApplysBuilder_ == null ? this.friendApplys_.size() : this.friendApplysBuilder_.getCount();
            }

            public FriendProtocol.FriendApply getFriendApplys(int index) {
                return this.friendApplysBuilder_ == null ? this.friendApplys_.get(index) : this.friendApplysBuilder_.getMessage(index);
            }

            public FriendProtocol.FriendApplysNotify.Builder setFriendApplys(int index, FriendProtocol.FriendApply value) {
                if (this.friendApplysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendApplysIsMutable();
                    this.friendApplys_.set(index, value);
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.setMessage(index, value);
                }

                return this;
            }

            /**
             * Null is rejected in plain mode; in builder mode the field builder takes the value.
             */
            public FriendProtocol.FriendApplysNotify.Builder addFriendApplys(FriendProtocol.FriendApply value) {
                if (this.friendApplysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendApplysIsMutable();
                    this.friendApplys_.add(value);
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.addMessage(value);
                }

                return this;
            }

            public FriendProtocol.FriendApplysNotify.Builder addFriendApplys(int index, FriendProtocol.FriendApply value) {
                if (this.friendApplysBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureFriendApplysIsMutable();
                    this.friendApplys_.add(index, value);
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.addMessage(index, value);
                }

                return this;
            }

            public FriendProtocol.FriendApplysNotify.Builder setFriendApplys(int index, FriendProtocol.FriendApply.Builder builderForValue) {
                if (this.friendApplysBuilder_ == null) {
                    this.ensureFriendApplysIsMutable();
                    this.friendApplys_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public FriendProtocol.FriendApplysNotify.Builder addFriendApplys(FriendProtocol.FriendApply.Builder builderForValue) {
                if (this.friendApplysBuilder_ == null) {
                    this.ensureFriendApplysIsMutable();
                    this.friendApplys_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Appends every element of values in iteration order.
             */
            public FriendProtocol.FriendApplysNotify.Builder addAllFriendApplys(Iterable<? extends FriendProtocol.FriendApply> values) {
                if (this.friendApplysBuilder_ == null) {
                    this.ensureFriendApplysIsMutable();
                    GeneratedMessage.Builder.addAll(values, this.friendApplys_);
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.addAllMessages(values);
                }

                return this;
            }

            public FriendProtocol.FriendApplysNotify.Builder clearFriendApplys() {
                if (this.friendApplysBuilder_ == null) {
                    this.friendApplys_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.clear();
                }

                return this;
            }

            /**
             * Removes at index and shifts later elements left.
             */
            public FriendProtocol.FriendApplysNotify.Builder removeFriendApplys(int index) {
                if (this.friendApplysBuilder_ == null) {
                    this.ensureFriendApplysIsMutable();
                    this.friendApplys_.remove(index);
                    this.onChanged();
                } else {
                    this.friendApplysBuilder_.remove(index);
                }

                return this;
            }

            /**
             * Enters builder mode and returns the element's builder, whose edits flow back into
             * this list.
             */
            public FriendProtocol.FriendApply.Builder getFriendApplysBuilder(int index) {
                return this.getFriendApplysFieldBuilder().getBuilder(index);
            }

            public FriendProtocol.FriendApplyOrBuilder getFriendApplysOrBuilder(int index) {
                return this.friendApplysBuilder_ == null ? this.friendApplys_.get(index) : this.friendApplysBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends FriendProtocol.FriendApplyOrBuilder> getFriendApplysOrBuilderList() {
                return this.friendApplysBuilder_ != null ? this.friendApplysBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.friendApplys_);
            }

            public FriendProtocol.FriendApply.Builder addFriendApplysBuilder() {
                return this.getFriendApplysFieldBuilder().addBuilder(FriendProtocol.FriendApply.getDefaultInstance());
            }

            public FriendProtocol.FriendApply.Builder addFriendApplysBuilder(int index) {
                return this.getFriendApplysFieldBuilder().addBuilder(index, FriendProtocol.FriendApply.getDefaultInstance());
            }

            public List<FriendProtocol.FriendApply.Builder> getFriendApplysBuilderList() {
                return this.getFriendApplysFieldBuilder().getBuilderList();
            }

            /**
             * Moves the list and its ownership flag into a new RepeatedFieldBuilder and nulls
             * friendApplys_.
             */
            private RepeatedFieldBuilder<FriendProtocol.FriendApply, FriendProtocol.FriendApply.Builder, FriendProtocol.FriendApplyOrBuilder> getFriendApplysFieldBuilder() {
                if (this.friendApplysBuilder_ == null) {
                    this.friendApplysBuilder_ = new RepeatedFieldBuilder<FriendProtocol.FriendApply, FriendProtocol.FriendApply.Builder, FriendProtocol.FriendApplyOrBuilder>(this.friendApplys_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.friendApplys_ = null;
                }

                return this.friendApplysBuilder_;
            }
        }
    }

    /**
     * Read view of a friend operation request.
     */
    public interface FriendOperRequestOrBuilder extends MessageOrBuilder {
        boolean hasOperType();

        FriendProtocol.FriendOperType getOperType();

        boolean hasTargetUserId();

        String getTargetUserId();

        boolean hasMsg();

        String getMsg();
    }

    /**
     * A friend operation request made of operType (1), targetUserId (2) and msg (3).
     * FriendOperType has no number 0, so the field defaults to APPLY. A request built without
     * setOperType reads APPLY from getOperType but carries no operType on the wire.
     */
    public static final class FriendOperRequest extends GeneratedMessage implements FriendProtocol.FriendOperRequestOrBuilder {
        private static final FriendProtocol.FriendOperRequest defaultInstance;
        public static final int OPERTYPE_FIELD_NUMBER = 1;
        private FriendProtocol.FriendOperType operType_;
        public static final int TARGETUSERID_FIELD_NUMBER = 2;
        private Object targetUserId_;
        public static final int MSG_FIELD_NUMBER = 3;
        private Object msg_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendOperRequest(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendOperRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendOperRequest getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendOperRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_fieldAccessorTable;
        }

        public boolean hasOperType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns APPLY when absent, so check hasOperType before acting on it.
         */
        public FriendProtocol.FriendOperType getOperType() {
            return this.operType_;
        }

        public boolean hasTargetUserId() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Lazy UTF-8 decode, caching the String only when the bytes are valid.
         */
        public String getTargetUserId() {
            Object ref = this.targetUserId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetUserId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetUserIdBytes() {
            Object ref = this.targetUserId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetUserId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasMsg() {
            return (this.bitField0_ & 4) == 4;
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
            this.operType_ = FriendProtocol.FriendOperType.APPLY;
            this.targetUserId_ = "";
            this.msg_ = "";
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

        /**
         * Writes operType as its wire number, 1 to 4, then the two strings.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.operType_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getTargetUserIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getMsgBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * For example, operType DELETE (4) and targetUserId "u9" cost 2 + (1 + 1 + 2), which is 6
         * bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.operType_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getTargetUserIdBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getMsgBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendOperRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendOperRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendOperRequest.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendOperRequest parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperRequest.Builder newBuilder() {
            return FriendProtocol.FriendOperRequest.Builder.create();
        }

        public FriendProtocol.FriendOperRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendOperRequest.Builder newBuilder(FriendProtocol.FriendOperRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendOperRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance reading APPLY with empty strings and no bits set.
            defaultInstance = new FriendProtocol.FriendOperRequest(true);
            defaultInstance.initFields();
        }

        /**
         * Builder with presence bits 1, 2 and 4 for operType, targetUserId and msg.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendOperRequest.Builder> implements FriendProtocol.FriendOperRequestOrBuilder {
            private int bitField0_;
            private FriendProtocol.FriendOperType operType_;
            private Object targetUserId_;
            private Object msg_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperRequest_fieldAccessorTable;
            }

            private Builder() {
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.targetUserId_ = "";
                this.msg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.targetUserId_ = "";
                this.msg_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendOperRequest.alwaysUseFieldBuilders) {
                }

            }

            private static FriendProtocol.FriendOperRequest.Builder create() {
                return new FriendProtocol.FriendOperRequest.Builder();
            }

            /**
             * Resets operType to APPLY and clears all three bits.
             */
            public FriendProtocol.FriendOperRequest.Builder clear() {
                super.clear();
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.bitField0_ &= -2;
                this.targetUserId_ = "";
                this.bitField0_ &= -3;
                this.msg_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public FriendProtocol.FriendOperRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendOperRequest.getDescriptor();
            }

            public FriendProtocol.FriendOperRequest getDefaultInstanceForType() {
                return FriendProtocol.FriendOperRequest.getDefaultInstance();
            }

            public FriendProtocol.FriendOperRequest build() {
                FriendProtocol.FriendOperRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendOperRequest buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendOperRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies the three slots and their bits.
             */
            public FriendProtocol.FriendOperRequest buildPartial() {
                FriendProtocol.FriendOperRequest result = new FriendProtocol.FriendOperRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.operType_ = this.operType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.targetUserId_ = this.targetUserId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.msg_ = this.msg_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendOperRequest.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendOperRequest ? this.mergeFrom((FriendProtocol.FriendOperRequest) other) : super.mergeFrom(other);
            }

            /**
             * Each field present in other overwrites this builder's value.
             */
            public FriendProtocol.FriendOperRequest.Builder mergeFrom(FriendProtocol.FriendOperRequest other) {
                if (other == FriendProtocol.FriendOperRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOperType()) {
                        this.setOperType(other.getOperType());
                    }

                    if (other.hasTargetUserId()) {
                        this.setTargetUserId(other.getTargetUserId());
                    }

                    if (other.hasMsg()) {
                        this.setMsg(other.getMsg());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is operType as a varint, 18 is targetUserId and 26 is msg.
             */
            public FriendProtocol.FriendOperRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            FriendProtocol.FriendOperType value = FriendProtocol.FriendOperType.valueOf(rawValue);
                            // Numbers outside 1 to 4, including 0, are kept as unknown field 1 and
                            // leave operType unset.
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.operType_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.targetUserId_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            this.bitField0_ |= 4;
                            this.msg_ = input.readBytes();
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

            public boolean hasOperType() {
                return (this.bitField0_ & 1) == 1;
            }

            public FriendProtocol.FriendOperType getOperType() {
                return this.operType_;
            }

            /**
             * Null is rejected; setting APPLY explicitly still sets bit 1 and writes it.
             */
            public FriendProtocol.FriendOperRequest.Builder setOperType(FriendProtocol.FriendOperType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.operType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears bit 1 and resets to APPLY.
             */
            public FriendProtocol.FriendOperRequest.Builder clearOperType() {
                this.bitField0_ &= -2;
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.onChanged();
                return this;
            }

            public boolean hasTargetUserId() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getTargetUserId() {
                Object ref = this.targetUserId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetUserId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets bit 2 after the null check.
             */
            public FriendProtocol.FriendOperRequest.Builder setTargetUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.targetUserId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendOperRequest.Builder clearTargetUserId() {
                this.bitField0_ &= -3;
                this.targetUserId_ = FriendProtocol.FriendOperRequest.getDefaultInstance().getTargetUserId();
                this.onChanged();
                return this;
            }

            void setTargetUserId(ByteString value) {
                this.bitField0_ |= 2;
                this.targetUserId_ = value;
                this.onChanged();
            }

            public boolean hasMsg() {
                return (this.bitField0_ & 4) == 4;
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

            /**
             * Sets bit 4 after the null check.
             */
            public FriendProtocol.FriendOperRequest.Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendOperRequest.Builder clearMsg() {
                this.bitField0_ &= -5;
                this.msg_ = FriendProtocol.FriendOperRequest.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            void setMsg(ByteString value) {
                this.bitField0_ |= 4;
                this.msg_ = value;
                this.onChanged();
            }
        }
    }

    /**
     * Read view of the reply to a friend operation.
     */
    public interface FriendOperResponseOrBuilder extends MessageOrBuilder {
        boolean hasOperType();

        FriendProtocol.FriendOperType getOperType();

        boolean hasTargetUserId();

        String getTargetUserId();

        boolean hasResult();

        FriendProtocol.FriendResult getResult();

        boolean hasVersion();

        int getVersion();
    }

    /**
     * The reply to a friend operation: operType (1), targetUserId (2), result (3) and version (4),
     * with presence bits 1, 2, 4 and 8. Both enums have defaults, APPLY and SUCCESS, that getters
     * return when the field is absent.
     */
    public static final class FriendOperResponse extends GeneratedMessage implements FriendProtocol.FriendOperResponseOrBuilder {
        private static final FriendProtocol.FriendOperResponse defaultInstance;
        public static final int OPERTYPE_FIELD_NUMBER = 1;
        private FriendProtocol.FriendOperType operType_;
        public static final int TARGETUSERID_FIELD_NUMBER = 2;
        private Object targetUserId_;
        public static final int RESULT_FIELD_NUMBER = 3;
        private FriendProtocol.FriendResult result_;
        public static final int VERSION_FIELD_NUMBER = 4;
        private int version_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendOperResponse(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendOperResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendOperResponse getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendOperResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_fieldAccessorTable;
        }

        public boolean hasOperType() {
            return (this.bitField0_ & 1) == 1;
        }

        public FriendProtocol.FriendOperType getOperType() {
            return this.operType_;
        }

        public boolean hasTargetUserId() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getTargetUserId() {
            Object ref = this.targetUserId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (Internal.isValidUtf8(bs)) {
                    this.targetUserId_ = s;
                }

                return s;
            }
        }

        private ByteString getTargetUserIdBytes() {
            Object ref = this.targetUserId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.targetUserId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasResult() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Returns SUCCESS when absent.
         */
        public FriendProtocol.FriendResult getResult() {
            return this.result_;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getVersion() {
            return this.version_;
        }

        private void initFields() {
            this.operType_ = FriendProtocol.FriendOperType.APPLY;
            this.targetUserId_ = "";
            this.result_ = FriendProtocol.FriendResult.SUCCESS;
            this.version_ = 0;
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

        /**
         * Writes the present fields in number order: two enum numbers, a string and a varint.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.operType_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getTargetUserIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeEnum(3, this.result_.getNumber());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.version_);
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * For example, operType AGREE (2), result ERR_NORMAL (1) and version 3 cost 2 + 2 + 2,
         * which is 6 bytes, plus the targetUserId entry if set.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.operType_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getTargetUserIdBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeEnumSize(3, this.result_.getNumber());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt32Size(4, this.version_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendOperResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendOperResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendOperResponse.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendOperResponse parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendOperResponse.Builder newBuilder() {
            return FriendProtocol.FriendOperResponse.Builder.create();
        }

        public FriendProtocol.FriendOperResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendOperResponse.Builder newBuilder(FriendProtocol.FriendOperResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendOperResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance with APPLY, an empty string, SUCCESS and 0.
            defaultInstance = new FriendProtocol.FriendOperResponse(true);
            defaultInstance.initFields();
        }

        /**
         * Builder mirroring the four presence bits of the message.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendOperResponse.Builder> implements FriendProtocol.FriendOperResponseOrBuilder {
            private int bitField0_;
            private FriendProtocol.FriendOperType operType_;
            private Object targetUserId_;
            private FriendProtocol.FriendResult result_;
            private int version_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendOperResponse_fieldAccessorTable;
            }

            private Builder() {
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.targetUserId_ = "";
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.version_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.targetUserId_ = "";
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.version_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendOperResponse.alwaysUseFieldBuilders) {
                }

            }

            private static FriendProtocol.FriendOperResponse.Builder create() {
                return new FriendProtocol.FriendOperResponse.Builder();
            }

            /**
             * Resets all four fields and clears their bits with masks -2, -3, -5 and -9.
             */
            public FriendProtocol.FriendOperResponse.Builder clear() {
                super.clear();
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.bitField0_ &= -2;
                this.targetUserId_ = "";
                this.bitField0_ &= -3;
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.bitField0_ &= -5;
                this.version_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public FriendProtocol.FriendOperResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendOperResponse.getDescriptor();
            }

            public FriendProtocol.FriendOperResponse getDefaultInstanceForType() {
                return FriendProtocol.FriendOperResponse.getDefaultInstance();
            }

            public FriendProtocol.FriendOperResponse build() {
                FriendProtocol.FriendOperResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendOperResponse buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendOperResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Copies each slot and maps each bit one to one.
             */
            public FriendProtocol.FriendOperResponse buildPartial() {
                FriendProtocol.FriendOperResponse result = new FriendProtocol.FriendOperResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.operType_ = this.operType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.targetUserId_ = this.targetUserId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.result_ = this.result_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.version_ = this.version_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendOperResponse.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendOperResponse ? this.mergeFrom((FriendProtocol.FriendOperResponse) other) : super.mergeFrom(other);
            }

            /**
             * Overwrites each field present in other.
             */
            public FriendProtocol.FriendOperResponse.Builder mergeFrom(FriendProtocol.FriendOperResponse other) {
                if (other == FriendProtocol.FriendOperResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOperType()) {
                        this.setOperType(other.getOperType());
                    }

                    if (other.hasTargetUserId()) {
                        this.setTargetUserId(other.getTargetUserId());
                    }

                    if (other.hasResult()) {
                        this.setResult(other.getResult());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is operType, 18 targetUserId, 24 result and 32 version. Each of the two enums
             * has its own handling for unrecognized numbers.
             */
            public FriendProtocol.FriendOperResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            FriendProtocol.FriendOperType value = FriendProtocol.FriendOperType.valueOf(rawValue);
                            // An unrecognized operType number is kept as unknown field 1.
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.operType_ = value;
                            }
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.targetUserId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            int rawValue = input.readEnum();
                            FriendProtocol.FriendResult value = FriendProtocol.FriendResult.valueOf(rawValue);
                            // An unrecognized result number is kept as unknown field 3.
                            if (value == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                this.bitField0_ |= 4;
                                this.result_ = value;
                            }
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.version_ = input.readInt32();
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

            public boolean hasOperType() {
                return (this.bitField0_ & 1) == 1;
            }

            public FriendProtocol.FriendOperType getOperType() {
                return this.operType_;
            }

            /**
             * Null is rejected before bit 1 is set.
             */
            public FriendProtocol.FriendOperResponse.Builder setOperType(FriendProtocol.FriendOperType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.operType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendOperResponse.Builder clearOperType() {
                this.bitField0_ &= -2;
                this.operType_ = FriendProtocol.FriendOperType.APPLY;
                this.onChanged();
                return this;
            }

            public boolean hasTargetUserId() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getTargetUserId() {
                Object ref = this.targetUserId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.targetUserId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public FriendProtocol.FriendOperResponse.Builder setTargetUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.targetUserId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendOperResponse.Builder clearTargetUserId() {
                this.bitField0_ &= -3;
                this.targetUserId_ = FriendProtocol.FriendOperResponse.getDefaultInstance().getTargetUserId();
                this.onChanged();
                return this;
            }

            void setTargetUserId(ByteString value) {
                this.bitField0_ |= 2;
                this.targetUserId_ = value;
                this.onChanged();
            }

            public boolean hasResult() {
                return (this.bitField0_ & 4) == 4;
            }

            public FriendProtocol.FriendResult getResult() {
                return this.result_;
            }

            /**
             * Null is rejected before bit 4 is set.
             */
            public FriendProtocol.FriendOperResponse.Builder setResult(FriendProtocol.FriendResult value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.result_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendOperResponse.Builder clearResult() {
                this.bitField0_ &= -5;
                this.result_ = FriendProtocol.FriendResult.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 8) == 8;
            }

            public int getVersion() {
                return this.version_;
            }

            /**
             * Sets bit 8 even for 0.
             */
            public FriendProtocol.FriendOperResponse.Builder setVersion(int value) {
                this.bitField0_ |= 8;
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public FriendProtocol.FriendOperResponse.Builder clearVersion() {
                this.bitField0_ &= -9;
                this.version_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    /**
     * Read view of a single friend-list change notice.
     */
    public interface FriendsChangeNotifyOrBuilder extends MessageOrBuilder {
        boolean hasNotifyType();

        LbbcCommonProtocol.NotifyType getNotifyType();

        boolean hasFriendInfo();

        FriendProtocol.FriendInfo getFriendInfo();

        FriendProtocol.FriendInfoOrBuilder getFriendInfoOrBuilder();

        boolean hasVersion();

        int getVersion();

        boolean hasOnlineStatus();

        FriendProtocol.OnlineStatus getOnlineStatus();
    }

    /**
     * A single friend change notice: notifyType (1), an embedded FriendInfo (2), version (3) and
     * onlineStatus (4). Here friendInfo uses bit 2, whereas FriendApply keeps it in bit 1, so bit
     * masks cannot be copied between the two.
     */
    public static final class FriendsChangeNotify extends GeneratedMessage implements FriendProtocol.FriendsChangeNotifyOrBuilder {
        private static final FriendProtocol.FriendsChangeNotify defaultInstance;
        public static final int NOTIFYTYPE_FIELD_NUMBER = 1;
        private LbbcCommonProtocol.NotifyType notifyType_;
        public static final int FRIENDINFO_FIELD_NUMBER = 2;
        private FriendProtocol.FriendInfo friendInfo_;
        public static final int VERSION_FIELD_NUMBER = 3;
        private int version_;
        public static final int ONLINESTATUS_FIELD_NUMBER = 4;
        private FriendProtocol.OnlineStatus onlineStatus_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;

        private FriendsChangeNotify(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private FriendsChangeNotify(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static FriendProtocol.FriendsChangeNotify getDefaultInstance() {
            return defaultInstance;
        }

        public FriendProtocol.FriendsChangeNotify getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_fieldAccessorTable;
        }

        public boolean hasNotifyType() {
            return (this.bitField0_ & 1) == 1;
        }

        public LbbcCommonProtocol.NotifyType getNotifyType() {
            return this.notifyType_;
        }

        public boolean hasFriendInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns FriendInfo's default instance when absent, never null.
         */
        public FriendProtocol.FriendInfo getFriendInfo() {
            return this.friendInfo_;
        }

        public FriendProtocol.FriendInfoOrBuilder getFriendInfoOrBuilder() {
            return this.friendInfo_;
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getVersion() {
            return this.version_;
        }

        public boolean hasOnlineStatus() {
            return (this.bitField0_ & 8) == 8;
        }

        public FriendProtocol.OnlineStatus getOnlineStatus() {
            return this.onlineStatus_;
        }

        private void initFields() {
            this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
            this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
            this.version_ = 0;
            this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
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

        /**
         * Writes the nested FriendInfo with a length prefix taken from its memoized size.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.notifyType_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.friendInfo_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.version_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeEnum(4, this.onlineStatus_.getNumber());
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * For example, notifyType ALL, version 5 and an embedded record of 4 bytes cost 2 + 2 + (1
         * + 1 + 4), which is 10 bytes, plus onlineStatus if set.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.notifyType_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.friendInfo_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.version_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeEnumSize(4, this.onlineStatus_.getNumber());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseDelimitedFrom(InputStream input) throws IOException {
            FriendProtocol.FriendsChangeNotify.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendsChangeNotify parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendProtocol.FriendsChangeNotify.Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static FriendProtocol.FriendsChangeNotify.Builder newBuilder() {
            return FriendProtocol.FriendsChangeNotify.Builder.create();
        }

        public FriendProtocol.FriendsChangeNotify.Builder newBuilderForType() {
            return newBuilder();
        }

        public static FriendProtocol.FriendsChangeNotify.Builder newBuilder(FriendProtocol.FriendsChangeNotify prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public FriendProtocol.FriendsChangeNotify.Builder toBuilder() {
            return newBuilder(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Default instance; it relies on FriendInfo's default instance being ready.
            defaultInstance = new FriendProtocol.FriendsChangeNotify(true);
            defaultInstance.initFields();
        }

        /**
         * Bit 2 is friendInfo presence in both holder modes; the record sits in friendInfo_ or in
         * friendInfoBuilder_ once that has been created.
         */
        public static final class Builder extends GeneratedMessage.Builder<FriendProtocol.FriendsChangeNotify.Builder> implements FriendProtocol.FriendsChangeNotifyOrBuilder {
            private int bitField0_;
            private LbbcCommonProtocol.NotifyType notifyType_;
            private FriendProtocol.FriendInfo friendInfo_;
            private SingleFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder> friendInfoBuilder_;
            private int version_;
            private FriendProtocol.OnlineStatus onlineStatus_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return FriendProtocol.internal_static_com_obvora_lbbc_proto_FriendsChangeNotify_fieldAccessorTable;
            }

            private Builder() {
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                this.version_ = 0;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                this.version_ = 0;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (FriendProtocol.FriendsChangeNotify.alwaysUseFieldBuilders) {
                    this.getFriendInfoFieldBuilder();
                }

            }

            private static FriendProtocol.FriendsChangeNotify.Builder create() {
                return new FriendProtocol.FriendsChangeNotify.Builder();
            }

            /**
             * Clears notifyType, then the nested record in whichever mode is active, then version
             * and status, each with its own mask.
             */
            public FriendProtocol.FriendsChangeNotify.Builder clear() {
                super.clear();
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.bitField0_ &= -2;
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                } else {
                    this.friendInfoBuilder_.clear();
                }

                this.bitField0_ &= -3;
                this.version_ = 0;
                this.bitField0_ &= -5;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.bitField0_ &= -9;
                return this;
            }

            public FriendProtocol.FriendsChangeNotify.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FriendProtocol.FriendsChangeNotify.getDescriptor();
            }

            public FriendProtocol.FriendsChangeNotify getDefaultInstanceForType() {
                return FriendProtocol.FriendsChangeNotify.getDefaultInstance();
            }

            public FriendProtocol.FriendsChangeNotify build() {
                FriendProtocol.FriendsChangeNotify result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            private FriendProtocol.FriendsChangeNotify buildParsed() throws InvalidProtocolBufferException {
                FriendProtocol.FriendsChangeNotify result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                } else {
                    return result;
                }
            }

            /**
             * Builds the nested record from the field builder in builder mode and copies the other
             * slots and bits directly.
             */
            public FriendProtocol.FriendsChangeNotify buildPartial() {
                FriendProtocol.FriendsChangeNotify result = new FriendProtocol.FriendsChangeNotify(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.notifyType_ = this.notifyType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                if (this.friendInfoBuilder_ == null) {
                    result.friendInfo_ = this.friendInfo_;
                } else {
                    result.friendInfo_ = this.friendInfoBuilder_.build();
                }

                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.version_ = this.version_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.onlineStatus_ = this.onlineStatus_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public FriendProtocol.FriendsChangeNotify.Builder mergeFrom(Message other) {
                return other instanceof FriendProtocol.FriendsChangeNotify ? this.mergeFrom((FriendProtocol.FriendsChangeNotify) other) : super.mergeFrom(other);
            }

            /**
             * A present friendInfo is merged into the current one; the other fields overwrite.
             */
            public FriendProtocol.FriendsChangeNotify.Builder mergeFrom(FriendProtocol.FriendsChangeNotify other) {
                if (other == FriendProtocol.FriendsChangeNotify.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasNotifyType()) {
                        this.setNotifyType(other.getNotifyType());
                    }

                    if (other.hasFriendInfo()) {
                        this.mergeFriendInfo(other.getFriendInfo());
                    }

                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    if (other.hasOnlineStatus()) {
                        this.setOnlineStatus(other.getOnlineStatus());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tag 8 is notifyType, 18 a FriendInfo merged onto any existing one, 24 version and 32
             * onlineStatus.
             */
            public FriendProtocol.FriendsChangeNotify.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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
                            LbbcCommonProtocol.NotifyType value = LbbcCommonProtocol.NotifyType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.notifyType_ = value;
                            }
                            break;
                        }
                        case 18: {
                            FriendProtocol.FriendInfo.Builder subBuilder = FriendProtocol.FriendInfo.newBuilder();
                            if (this.hasFriendInfo()) {
                                subBuilder.mergeFrom(this.getFriendInfo());
                            }

                            input.readMessage(subBuilder, extensionRegistry);
                            this.setFriendInfo(subBuilder.buildPartial());
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.version_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            int rawValue = input.readEnum();
                            FriendProtocol.OnlineStatus value = FriendProtocol.OnlineStatus.valueOf(rawValue);
                            if (value == null) {
                                // An unrecognized status number is kept as unknown field 4.
                                unknownFields.mergeVarintField(4, rawValue);
                            } else {
                                this.bitField0_ |= 8;
                                this.onlineStatus_ = value;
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

            public boolean hasNotifyType() {
                return (this.bitField0_ & 1) == 1;
            }

            public LbbcCommonProtocol.NotifyType getNotifyType() {
                return this.notifyType_;
            }

            public FriendProtocol.FriendsChangeNotify.Builder setNotifyType(LbbcCommonProtocol.NotifyType value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.notifyType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendsChangeNotify.Builder clearNotifyType() {
                this.bitField0_ &= -2;
                this.notifyType_ = LbbcCommonProtocol.NotifyType.ALL;
                this.onChanged();
                return this;
            }

            public boolean hasFriendInfo() {
                return (this.bitField0_ & 2) == 2;
            }

            public FriendProtocol.FriendInfo getFriendInfo() {
                return this.friendInfoBuilder_ == null ? this.friendInfo_ : this.friendInfoBuilder_.getMessage();
            }

            /**
             * Replaces the whole record and sets bit 2; null is rejected in plain mode.
             */
            public FriendProtocol.FriendsChangeNotify.Builder setFriendInfo(FriendProtocol.FriendInfo value) {
                if (this.friendInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.friendInfo_ = value;
                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public FriendProtocol.FriendsChangeNotify.Builder setFriendInfo(FriendProtocol.FriendInfo.Builder builderForValue) {
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfo_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into a present non-default record through a temporary builder and otherwise
             * adopts value as it is, then sets bit 2.
             */
            public FriendProtocol.FriendsChangeNotify.Builder mergeFriendInfo(FriendProtocol.FriendInfo value) {
                if (this.friendInfoBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.friendInfo_ != FriendProtocol.FriendInfo.getDefaultInstance()) {
                        this.friendInfo_ = FriendProtocol.FriendInfo.newBuilder(this.friendInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.friendInfo_ = value;
                    }

                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Resets to the default instance and clears bit 2.
             */
            public FriendProtocol.FriendsChangeNotify.Builder clearFriendInfo() {
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfo_ = FriendProtocol.FriendInfo.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.friendInfoBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Sets bit 2 before returning the nested builder, so editing through it counts as
             * setting the field.
             */
            public FriendProtocol.FriendInfo.Builder getFriendInfoBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return this.getFriendInfoFieldBuilder().getBuilder();
            }

            public FriendProtocol.FriendInfoOrBuilder getFriendInfoOrBuilder() {
                return this.friendInfoBuilder_ != null ? this.friendInfoBuilder_.getMessageOrBuilder() : this.friendInfo_;
            }

            /**
             * Moves the record into a new SingleFieldBuilder with this builder as parent and nulls
             * friendInfo_.
             */
            private SingleFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder> getFriendInfoFieldBuilder() {
                if (this.friendInfoBuilder_ == null) {
                    this.friendInfoBuilder_ = new SingleFieldBuilder<FriendProtocol.FriendInfo, FriendProtocol.FriendInfo.Builder, FriendProtocol.FriendInfoOrBuilder>(this.friendInfo_, this.getParentForChildren(), this.isClean());
                    this.friendInfo_ = null;
                }

                return this.friendInfoBuilder_;
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getVersion() {
                return this.version_;
            }

            public FriendProtocol.FriendsChangeNotify.Builder setVersion(int value) {
                this.bitField0_ |= 4;
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public FriendProtocol.FriendsChangeNotify.Builder clearVersion() {
                this.bitField0_ &= -5;
                this.version_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasOnlineStatus() {
                return (this.bitField0_ & 8) == 8;
            }

            public FriendProtocol.OnlineStatus getOnlineStatus() {
                return this.onlineStatus_;
            }

            /**
             * Null is rejected; an explicit OFFLINE is written.
             */
            public FriendProtocol.FriendsChangeNotify.Builder setOnlineStatus(FriendProtocol.OnlineStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.onlineStatus_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public FriendProtocol.FriendsChangeNotify.Builder clearOnlineStatus() {
                this.bitField0_ &= -9;
                this.onlineStatus_ = FriendProtocol.OnlineStatus.OFFLINE;
                this.onChanged();
                return this;
            }
        }
    }

    static {
        // Serialized form of the file's descriptor, split into string pieces that are joined when
        // the class loads. The runtime parses it into the file descriptor. Its field names,
        // numbers, types and declaration order must stay consistent with the message classes above
        // and with the indexes the descriptor slots rely on, so changing a message above needs a
        // matching change here.
        String[] descriptorData = new String[]{
                "\n\024FriendProtocol.proto\022\025com.obvora.lbbc.proto\032\030LbbcCommo"
                + "nProtocol.proto\"v\n\nFriendInfo\022\016\n\006userId\030\001 \001(\011\022"
                + "+\n\003sex\030\002 \001(\0162\036.com.obvora.lbbc.proto.SexType\022\014\n"
                + "\004name\030\003 \001(\011\022\015\n\005image\030\004 \001(\011\022\016\n"
                + "\006remark\030\005 \001(\011\"$\n\021FriendInfoRequest\022\017\n\007vers"
                + "ion\030\001 \001(\005\"\222\001\n\022FriendInfoResponse\0223\n\006result"
                + "\030\001 \001(\0162#.com.obvora.lbbc.proto.FriendResult\022\017\n\007ver"
                + "sion\030\002 \001(\005\0226\n\013friendInfos\030\003 \003(\0132!.com.obv"
                + "ora.lbbc.proto.FriendInfo\"5\n\023RemarkUpdateRequest\022\016\n\006remar"
                + "k\030\001 \001(\011\022\016\n\006userId\030\002 \001(\011\"|\n\024Remark"
                + "UpdateResponse\0223\n\006result\030\001 \001(\0162#.com.obvora.lbbc.prot"
                + "o.FriendResult\022\016\n\006remark\030\002 \001(\011\022\016\n\006userId"
                + "\030\003 \001(\011\022\017\n\007version\030\004 \001(\005\"f\n\030Friend"
                + "StatusChangeNotify\0229\n\014onlineStatus\030\001 \001(\0162#.com.obvora"
                + ".lbbc.proto.OnlineStatus\022\017\n\007userIds\030\002 \003(\011\"\237\001"
                + "\n\013FriendApply\0225\n\nfriendInfo\030\001 \001(\0132!.com.obvora.lbbc"
                + ".proto.FriendInfo\022\021\n\011applyTime\030\002 \001(\003\0229\n\014onl"
                + "ineStatus\030\003 \001(\0162#.com.obvora.lbbc.proto.OnlineStatus\022\013"
                + "\n\003msg\030\004 \001(\011\"\205\001\n\022FriendApplysNotify\0225\n\nno"
                + "tifyType\030\001 \001(\0162!.com.obvora.lbbc.proto.NotifyType\0228\n\014"
                + "friendApplys\030\002 \003(\0132\".com.obvora.lbbc.proto.FriendApply\"o\n"
                + "\021FriendOperRequest\0227\n\010operType\030\001 \001(\0162%.com.obvora."
                + "lbbc.proto.FriendOperType\022\024\n\014targetUserId\030\002 \001(\011\022"
                + "\013\n\003msg\030\003 \001(\011\"\251\001\n\022FriendOperResponse\0227\n"
                + "\010operType\030\001 \001(\0162%.com.obvora.lbbc.proto.FriendOperType\022"
                + "\024\n\014targetUserId\030\002 \001(\011\0223\n\006result\030\003 \001(\016"
                + "2#.com.obvora.lbbc.proto.FriendResult\022\017\n\007version\030\004 \001("
                + "\005\"\317\001\n\023FriendsChangeNotify\0225\n\nnotifyType\030\001 \001("
                + "\0162!.com.obvora.lbbc.proto.NotifyType\0225\n\nfriendInfo\030\002 \001("
                + "\0132!.com.obvora.lbbc.proto.FriendInfo\022\017\n\007version\030\003 \001"
                + "(\005\0229\n\014onlineStatus\030\004 \001(\0162#.com.obvora.lbbc.proto.O"
                + "nlineStatus*>\n\016FriendOperType\022\011\n\005APPLY\020\001\022\011\n\005"
                + "AGREE\020\002\022\n\n\006REFUSE\020\003\022\n\n\006DELETE\020\004*C\n\014"
                + "FriendResult\022\013\n\007SUCCESS\020\000\022\016\n\nERR_NORMAL\020\001\022"
                + "\026\n\022ERR_USER_NOT_EXIST\020\002*'\n\014OnlineStatus\022\013\n\007OF"
                + "FLINE\020\000\022\n\n\006ONLINE\020\001"
        };
        // Builds the file descriptor against LbbcCommonProtocol's descriptor, which resolves the
        // common types fields here refer to, and then calls the assigner to store the descriptor
        // slots. Calling LbbcCommonProtocol.getDescriptor here forces that class to initialize
        // first. The static slots above stay null until this call returns.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{LbbcCommonProtocol.getDescriptor()}, new FriendProtocolDescriptorAssigner());
    }
}
