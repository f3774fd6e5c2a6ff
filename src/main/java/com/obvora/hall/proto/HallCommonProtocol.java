/*
 * Defines the hall command numbers as the protobuf enum HallCmdType and builds the protobuf file
 * descriptor describing them. Each constant carries an index, its position among the descriptor's
 * values, and a value, its wire number. valueOf(int) maps a number to a constant, and the VALUES
 * array maps a value descriptor to one. The static initializer builds and stores the file
 * descriptor; the enum's descriptor methods read its enum type 0. They therefore rely on that
 * initializer, which runs before the first call to HallCommonProtocol.getDescriptor.
 */
package com.obvora.hall.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class HallCommonProtocol {
	/**
	 * Private constructor; the class only holds static members.
	 */
	private HallCommonProtocol() {
	}

	/**
	 * Has nothing to register, leaving the registry unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	public enum HallCmdType implements ProtocolMessageEnum {
		/**
		 * The first argument is the index and the second the wire number; the CMD_ constants take
		 * 1 to 10, the S2C_ ones 10000 to 10004.
		 */
		CMD_LOGIN(0, 1), 
		CMD_CREATE_ROOM(1, 2), 
		CMD_ENTER_ROOM(2, 3), 
		CMD_LEAVE_ROOM(3, 4), 
		CMD_OPER_ROOM(4, 5), 
		CMD_CHAT(5, 6), 
		CMD_CHANGE_ROOM(6, 7), 
		CMD_DEL_GAME_INFO(7, 8), 
		CMD_FOLLOW_ROOM(8, 9), 
		CMD_GAME_CONFIG(9, 10), 
		S2C_SEAT_INFOS(10, 10000), 
		S2C_KICKOUT(11, 10001), 
		S2C_GAME_START(12, 10002), 
        S2C_CHAT(13, 10003), 
		S2C_LOGOUT(14, 10004);

		public final static int CMD_LOGIN_VALUE = 1;
		public final static int CMD_CREATE_ROOM_VALUE = 2;
		public final static int CMD_ENTER_ROOM_VALUE = 3;
		public final static int CMD_LEAVE_ROOM_VALUE = 4;
		public final static int CMD_OPER_ROOM_VALUE = 5;
		public final static int CMD_CHAT_VALUE = 6;
		public final static int CMD_CHANGE_ROOM_VALUE = 7;
		public final static int CMD_DEL_GAME_INFO_VALUE = 8;
		public final static int CMD_FOLLOW_ROOM_VALUE = 9;
		public final static int CMD_GAME_CONFIG_VALUE = 10;
		public final static int S2C_SEAT_INFOS_VALUE = 10000;
		public final static int S2C_KICKOUT_VALUE = 10001;
		public final static int S2C_GAME_START_VALUE = 10002;
		public final static int S2C_CHAT_VALUE = 10003;
		public final static int S2C_LOGOUT_VALUE = 10004;

		public final int getNumber() {
			return value;
		}

		/**
		 * Unknown numbers give null rather than an exception: valueOf(10002) returns
		 * S2C_GAME_START and valueOf(11) returns null.
		 */
		public static HallCmdType valueOf(int value) {
			switch (value) {
			case 1:
				return CMD_LOGIN;
			case 2:
				return CMD_CREATE_ROOM;
			case 3:
				return CMD_ENTER_ROOM;
			case 4:
				return CMD_LEAVE_ROOM;
			case 5:
				return CMD_OPER_ROOM;
			case 6:
				return CMD_CHAT;
			case 7:
				return CMD_CHANGE_ROOM;
			case 8:
				return CMD_DEL_GAME_INFO;
			case 9:
				return CMD_FOLLOW_ROOM;
			case 10:
				return CMD_GAME_CONFIG;
			case 10000:
				return S2C_SEAT_INFOS;
			case 10001:
				return S2C_KICKOUT;
			case 10002:
				return S2C_GAME_START;
			case 10003:
				return S2C_CHAT;
			case 10004:
				return S2C_LOGOUT;
			default:
				return null;
			}
		}

		public static Internal.EnumLiteMap<HallCmdType> internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * Lets protobuf code map a parsed number to a constant through valueOf(int).
		 */
		private static Internal.EnumLiteMap<HallCmdType> internalValueMap = new Internal.EnumLiteMap<HallCmdType>() {
			public HallCmdType findValueByNumber(int number) {
				return HallCmdType.valueOf(number);
			}
		};

		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			// index is the constant's position among the descriptor's values, which follow
			// declaration order.
			return getDescriptor().getValues().get(index);
		}

		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}

		public static final Descriptors.EnumDescriptor getDescriptor() {
			return HallCommonProtocol.getDescriptor().getEnumTypes().get(0);
		}

		/**
		 * Ordered by index so that a descriptor's getIndex selects the matching constant in
		 * valueOf(EnumValueDescriptor).
		 */
		private static final HallCmdType[] VALUES = { CMD_LOGIN,
				CMD_CREATE_ROOM, CMD_ENTER_ROOM, CMD_LEAVE_ROOM, CMD_OPER_ROOM,
				CMD_CHAT, CMD_CHANGE_ROOM, CMD_DEL_GAME_INFO, CMD_FOLLOW_ROOM,
				CMD_GAME_CONFIG, S2C_SEAT_INFOS, S2C_KICKOUT, S2C_GAME_START,
                S2C_CHAT, S2C_LOGOUT };

		public static HallCmdType valueOf(
				Descriptors.EnumValueDescriptor desc) {
			// Rejects a value descriptor from any other enum type before its index is used on this
			// array.
			if (desc.getType() != getDescriptor()) {
				throw new IllegalArgumentException(
						"EnumValueDescriptor is not for this type.");
			}
			return VALUES[desc.getIndex()];
		}

		private final int index;
		private final int value;

		private HallCmdType(int index, int value) {
			this.index = index;
			this.value = value;
		}

	}

	static Descriptors.FileDescriptor descriptor;
	static {
		String[] descriptorData = { "\n\035hall/HallCommonProtocol.proto\022\025com.obvora.hall.proto*\254\002\n\013HallCmdType\022\r\n\tCMD_LOGIN\020\001\022\023\n\017CMD_CREATE_ROOM\020\002\022\022\n\016CMD_ENTER_ROOM\020\003\022\022\n\016CMD_LEAVE_ROOM\020\004\022\021\n\rCMD_OPER_ROOM\020\005\022\f\n\bCMD_CHAT\020\006\022\023\n\017CMD_CHANGE_ROOM\020\007\022\025\n\021CMD_DEL_GAME_INFO\020\b\022\023\n\017CMD_FOLLOW_ROOM\020\t\022\023\n\017CMD_GAME_CONFIG\020\n\022\023\n\016S2C_SEAT_INFOS\020\220N\022\020\n\013S2C_KICKOUT\020\221N\022\023\n\016S2C_GAME_START\020\222N\022\r\n\bS2C_CHAT\020\223N\022\017\n\nS2C_LOGOUT\020\224N" };
		// Saves the built root descriptor into the static field and returns no extension registry.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		// Builds from the data with an empty dependency list, so this descriptor references no
		// other proto files.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData, new Descriptors.FileDescriptor[] {}, assigner);
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

}
