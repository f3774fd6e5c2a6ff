/*
 * Maps a wire number to its RoomOperType constant through the enum's valueOf.
 */
package com.obvora.hall.proto;

import com.google.protobuf.Internal;

final class RoomOperTypeMap
implements Internal.EnumLiteMap<RoomProtocol.RoomOperType> {
  public RoomProtocol.RoomOperType findValueByNumber(int number) {
    return RoomProtocol.RoomOperType.valueOf(number);
  }
}
