/*
 * Maps a wire number to its SeatStatus constant through the enum's valueOf.
 */
package com.obvora.hall.proto;

import com.google.protobuf.Internal;

final class SeatStatusMap
implements Internal.EnumLiteMap<RoomProtocol.SeatStatus> {
  public RoomProtocol.SeatStatus findValueByNumber(int number) {
    return RoomProtocol.SeatStatus.valueOf(number);
  }
}
