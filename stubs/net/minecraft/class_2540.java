package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

/** Stand-in for Minecraft's packet buffer (Minecraft is not served here): real bytes in a netty buffer. */
public class class_2540 {
    private final ByteBuf buf = Unpooled.buffer();

    public void method_10807(class_2338 pos) {
        buf.writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260());
    }

    public class_2338 method_10811() {
        return new class_2338(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public void method_10817(Enum<?> value) {
        buf.writeInt(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[buf.readInt()];
    }
}
