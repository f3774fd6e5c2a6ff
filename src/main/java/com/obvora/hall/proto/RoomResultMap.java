/*
 * Maps a wire number to its RoomResult constant through the enum's valueOf.
 */
package com.obvora.hall.proto;

import com.google.protobuf.Internal;

final class RoomResultMap
implements Internal.EnumLiteMap<RoomProtocol.RoomResult> {
  public RoomProtocol.RoomResult findValueByNumber(int number) {
    return RoomProtocol.RoomResult.valueOf(number);
  }
}
