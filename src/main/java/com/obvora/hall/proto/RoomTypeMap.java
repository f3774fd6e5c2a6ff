/*
 * Maps a wire number to its RoomType constant through the enum's valueOf.
 */
package com.obvora.hall.proto;

import com.google.protobuf.Internal;

final class RoomTypeMap
implements Internal.EnumLiteMap<RoomProtocol.RoomType> {
  public RoomProtocol.RoomType findValueByNumber(int number) {
    return RoomProtocol.RoomType.valueOf(number);
  }
}
