/*
 * Defines three protocol enums (command types, sex, and notification kinds) backed by a file
 * descriptor that the static initializer builds once from embedded serialized data. Each constant
 * carries two numbers: its position in the descriptor's value list and its wire number. Wire
 * numbers map to constants through a switch that returns null when nothing matches. Value
 * descriptors map back through a fixed array indexed by position. Every descriptor lookup goes
 * through the outer getDescriptor, and calling that static method first runs the initializer that
 * assigns the shared descriptor field.
 */
package com.obvora.lbbc.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class LbbcCommonProtocol
{
    /**
     * The private constructor blocks instantiation, so the class is only a holder for static
     * members and nested enums.
     */
    private LbbcCommonProtocol()
    {
    }
    
    /**
     * No extensions are declared here, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry)
    {
    }
    
    /**
     * Assigned exactly once, by the assigner callback during static initialization. It is not
     * final because the assignment happens inside the anonymous callback rather than directly in
     * the initializer.
     */
    static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    
    static
    {
        // Serialized descriptor split into string chunks. The builder joins the chunks and parses
        // them as one unit, so their order and contents must stay exactly as they are.
        String descriptorData[] = {
            "\n\030LbbcCommonProtocol.proto\022\025com.obvora.lbbc.proto*\253\002\n\013LbbcCmdType\022\r\n"
                + "\tCMD_LOGIN\020\001\022\023\n\017CMD_FRIEND_INFO\020\002\022\023\n\017CMD_FRIEND_OPER\020\003\022\013\n\007CMD_MSG\020"
                + "\004\022\016\n\nCMD_REMARK\020\005\022\020\n\fCMD_CHAT_LOG\020\006\022\f\n\bCMD_CHAT\020\007\022\020\n\fCMD_CHAT_ACK"
                + "\020\b\022\020\n\013S2C_KICKOUT\020\221N\022\017\n\nS2C_LOGOUT\020\224N\022\026\n\021S2C_FRIEND_STATUS\020\225N\022\025\n\020"
                + "S2C_FRIEND_APPLY\020\226N\022\026\n\021S2C_FRIEND_CHANGE\020\227N\022\023\n\016S2C_MSG_NOTIFY\020\230N\022\025\n\020S2C_C"
                + "HAT_LOG_SYN\020\231N*,\n\007SexType\022\013\n\007UNKNOWN\020\000\022\b\n\004MALE\020\001\022\n\n\006FEMALE\020"
                + "\002*'\n\nNotifyType\022\007\n\003ALL\020\001\022\007\n\003NEW\020\002\022\007\n\003DEL\020\003"
        };
        
        // The builder hands the finished root descriptor to this callback, which stores it in the
        // static field. Returning null means no extension registry is passed back for reparsing.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
            new Descriptors.FileDescriptor.InternalDescriptorAssigner()
            {
                @Override
                public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
                {
                    descriptor = root;
                    return null;
                }
            };
        
        // The empty array means this descriptor depends on no other files. The callback runs
        // during this call, so the field is set before the static block ends.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
    }
    
    /**
     * Calling this static method forces class initialization first, so the result reflects the
     * descriptor built in the static block.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }
    
    /**
     * For this enum the position and the wire number are equal for every constant. For example,
     * FEMALE is position 2 and wire number 2.
     */
    public static enum SexType implements ProtocolMessageEnum
    {
        UNKNOWN(0, 0), // 未知 
        MALE(1, 1), // 男 
        FEMALE(2, 2), // 女 
        ;
        
        /**
         * Compile-time copies of the wire numbers, usable where Java needs a constant expression,
         * which getNumber cannot provide.
         */
        public static final int UNKNOWN_VALUE = 0; // 未知 
        public static final int MALE_VALUE = 1; // 男 
        public static final int FEMALE_VALUE = 2; // 女 
        
        @Override
        public final int getNumber()
        {
            return value;
        }
        
        /**
         * Maps a wire number to its constant and returns null for anything outside 0 to 2. For
         * example, valueOf(3) yields null, so callers must check the result.
         */
        public static SexType valueOf(int value)
        {
            SexType type;
            switch (value)
            {
                case 0: type = UNKNOWN; break; // 未知 
                case 1: type = MALE; break; // 男 
                case 2: type = FEMALE; break; // 女 
                default: type = null; break;
            }
            
            return type;
        }
        
        /**
         * Adapter that delegates to valueOf(int), so a lookup through this map also yields null
         * for unknown numbers.
         */
        private static Internal.EnumLiteMap<SexType> internalValueMap = new Internal.EnumLiteMap<SexType>()
        {
            public SexType findValueByNumber(int number)
            {
                return SexType.valueOf(number);
            }
        };
        
        public static Internal.EnumLiteMap<SexType> internalGetValueMap()
        {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor()
        {
            // Selects by position rather than wire number; the two differ for the other enums in
            // this file.
            return getDescriptor().getValues().get(index);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType()
        {
            return getDescriptor();
        }
        
        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor()
        {
            // SexType is the second entry, at position 1, in the file's list of enum types.
            return LbbcCommonProtocol.getDescriptor().getEnumTypes().get(1);
        }
        
        /**
         * Must list constants in descriptor order, because valueOf(desc) uses the descriptor's
         * index directly as the array position.
         */
        private static final SexType[] VALUES = { UNKNOWN, MALE, FEMALE };
        
        public static SexType valueOf(Descriptors.EnumValueDescriptor desc)
        {
            // Identity comparison that rejects a value descriptor belonging to any other enum. For
            // example, a NotifyType value throws here.
            if (desc.getType() != getDescriptor())
            {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }
        
        /**
         * index is the position in the descriptor's value list; value is the wire number returned
         * by getNumber.
         */
        private final int index;
        private final int value;
        private SexType(int index, int value)
        {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Position and wire number differ by one here: ALL is position 0 but wire number 1.
     * getValueDescriptor therefore uses position 0, while getNumber returns 1.
     */
    public static enum NotifyType implements ProtocolMessageEnum
    {
        ALL(0, 1), // 全量 
        NEW(1, 2), // 增量新增 
        DEL(2, 3), // 增量删除 
        ;
        
        public static final int ALL_VALUE = 1; // 全量 
        public static final int NEW_VALUE = 2; // 增量新增 
        public static final int DEL_VALUE = 3; // 增量删除 
        
        @Override
        public final int getNumber()
        {
            return value;
        }
        
        /**
         * No constant has wire number 0, so valueOf(0) returns null, as does any number above 3.
         */
        public static NotifyType valueOf(int value)
        {
            NotifyType type;
            switch (value)
            {
                case 1: type = ALL; break; // 全量 
                case 2: type = NEW; break; // 增量新增 
                case 3: type = DEL; break; // 增量删除 
                default: type = null; break;
            }
            
            return type;
        }
        
        /**
         * Delegates to valueOf(int), so unknown numbers come back as null.
         */
        private static Internal.EnumLiteMap<NotifyType> internalValueMap = new Internal.EnumLiteMap<NotifyType>()
        {
            public NotifyType findValueByNumber(int number)
            {
                return NotifyType.valueOf(number);
            }
        };
        
        public static Internal.EnumLiteMap<NotifyType> internalGetValueMap()
        {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor()
        {
            // Uses the position field, so NEW resolves to descriptor value 1 even though its wire
            // number is 2.
            return getDescriptor().getValues().get(index);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType()
        {
            return getDescriptor();
        }
        
        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor()
        {
            // NotifyType is the third entry, at position 2, in the file's enum type list.
            return LbbcCommonProtocol.getDescriptor().getEnumTypes().get(2);
        }
        
        /**
         * Order must match the descriptor's value order, since valueOf(desc) indexes this array by
         * position.
         */
        private static final NotifyType[] VALUES = { ALL, NEW, DEL };
        
        public static NotifyType valueOf(Descriptors.EnumValueDescriptor desc)
        {
            // Rejects value descriptors from other enum types before the array lookup.
            if (desc.getType() != getDescriptor())
            {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }
        
        private final int index;
        private final int value;
        private NotifyType(int index, int value)
        {
            this.index = index;
            this.value = value;
        }
    }
    
    /**
     * Wire numbers fall in two ranges: 1 to 8, then 10001 to 10009 with 10002 and 10003 unused.
     * Positions run 0 to 14 without gaps, so S2C_KICKOUT is position 8 but wire number 10001.
     */
    public static enum LbbcCmdType implements ProtocolMessageEnum
    {
        CMD_LOGIN(0, 1), // 登录 
        CMD_FRIEND_INFO(1, 2), // 好友信息 
        CMD_FRIEND_OPER(2, 3), // 对好友的操作 
        CMD_MSG(3, 4), // 消息相关 
        CMD_REMARK(4, 5), // 修改备注名 
        CMD_CHAT_LOG(5, 6), // 拉取单人聊天记录 
        CMD_CHAT(6, 7), // 发送单人聊天 
        CMD_CHAT_ACK(7, 8), // 确认接收到单人聊天 
        S2C_KICKOUT(8, 10001), // 被踢 
        S2C_LOGOUT(9, 10004), // 注销 
        S2C_FRIEND_STATUS(10, 10005), // 好友状态 
        S2C_FRIEND_APPLY(11, 10006), // 有人请求加好友 
        S2C_FRIEND_CHANGE(12, 10007), // 好友列表信息变化通知 
        S2C_MSG_NOTIFY(13, 10008), // 消息通知 
        S2C_CHAT_LOG_SYN(14, 10009), // 聊天记录同步 
        ;
        
        public static final int CMD_LOGIN_VALUE = 1; // 登录 
        public static final int CMD_FRIEND_INFO_VALUE = 2; // 好友信息 
        public static final int CMD_FRIEND_OPER_VALUE = 3; // 对好友的操作 
        public static final int CMD_MSG_VALUE = 4; // 消息相关 
        public static final int CMD_REMARK_VALUE = 5; // 修改备注名 
        public static final int CMD_CHAT_LOG_VALUE = 6; // 拉取单人聊天记录 
        public static final int CMD_CHAT_VALUE = 7; // 发送单人聊天 
        public static final int CMD_CHAT_ACK_VALUE = 8; // 确认接收到单人聊天 
        public static final int S2C_KICKOUT_VALUE = 10001; // 被踢 
        public static final int S2C_LOGOUT_VALUE = 10004; // 注销 
        public static final int S2C_FRIEND_STATUS_VALUE = 10005; // 好友状态 
        public static final int S2C_FRIEND_APPLY_VALUE = 10006; // 有人请求加好友 
        public static final int S2C_FRIEND_CHANGE_VALUE = 10007; // 好友列表信息变化通知 
        public static final int S2C_MSG_NOTIFY_VALUE = 10008; // 消息通知 
        public static final int S2C_CHAT_LOG_SYN_VALUE = 10009; // 聊天记录同步 
        
        @Override
        public final int getNumber()
        {
            return value;
        }
        
        /**
         * Only the fifteen listed numbers resolve. Gaps such as 9, 10002 or 10003 fall to the
         * default branch and return null.
         */
        public static LbbcCmdType valueOf(int value)
        {
            LbbcCmdType type;
            switch (value)
            {
                case 1: type = CMD_LOGIN; break; // 登录 
                case 2: type = CMD_FRIEND_INFO; break; // 好友信息 
                case 3: type = CMD_FRIEND_OPER; break; // 对好友的操作 
                case 4: type = CMD_MSG; break; // 消息相关 
                case 5: type = CMD_REMARK; break; // 修改备注名 
                case 6: type = CMD_CHAT_LOG; break; // 拉取单人聊天记录 
                case 7: type = CMD_CHAT; break; // 发送单人聊天 
                case 8: type = CMD_CHAT_ACK; break; // 确认接收到单人聊天 
                case 10001: type = S2C_KICKOUT; break; // 被踢 
                case 10004: type = S2C_LOGOUT; break; // 注销 
                case 10005: type = S2C_FRIEND_STATUS; break; // 好友状态 
                case 10006: type = S2C_FRIEND_APPLY; break; // 有人请求加好友 
                case 10007: type = S2C_FRIEND_CHANGE; break; // 好友列表信息变化通知 
                case 10008: type = S2C_MSG_NOTIFY; break; // 消息通知 
                case 10009: type = S2C_CHAT_LOG_SYN; break; // 聊天记录同步 
                default: type = null; break;
            }
            
            return type;
        }
        
        /**
         * Delegates to valueOf(int), so numbers in the gaps yield null through the map as well.
         */
        private static Internal.EnumLiteMap<LbbcCmdType> internalValueMap = new Internal.EnumLiteMap<LbbcCmdType>()
        {
            public LbbcCmdType findValueByNumber(int number)
            {
                return LbbcCmdType.valueOf(number);
            }
        };
        
        public static Internal.EnumLiteMap<LbbcCmdType> internalGetValueMap()
        {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor()
        {
            // Uses the position field because the wire numbers are sparse and cannot index the
            // value list. For example, S2C_LOGOUT uses position 9, not 10004.
            return getDescriptor().getValues().get(index);
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType()
        {
            return getDescriptor();
        }
        
        public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor()
        {
            // LbbcCmdType is the first entry, at position 0, in the file's enum type list.
            return LbbcCommonProtocol.getDescriptor().getEnumTypes().get(0);
        }
        
        /**
         * Lists every constant in declaration order, so VALUES[i] is the constant whose position
         * is i.
         */
        private static final LbbcCmdType[] VALUES = { 
            CMD_LOGIN, CMD_FRIEND_INFO, CMD_FRIEND_OPER, CMD_MSG, CMD_REMARK, CMD_CHAT_LOG, CMD_CHAT, CMD_CHAT_ACK, S2C_KICKOUT, S2C_LOGOUT, S2C_FRIEND_STATUS, S2C_FRIEND_APPLY, S2C_FRIEND_CHANGE, S2C_MSG_NOTIFY, S2C_CHAT_LOG_SYN
        };
        
        public static LbbcCmdType valueOf(Descriptors.EnumValueDescriptor desc)
        {
            if (desc.getType() != getDescriptor())
            {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
            // After the type check, the descriptor's position picks the constant directly. For
            // example, position 14 returns S2C_CHAT_LOG_SYN.
            return VALUES[desc.getIndex()];
        }
        
        private final int index;
        private final int value;
        private LbbcCmdType(int index, int value)
        {
            this.index = index;
            this.value = value;
        }
    }
    

}
