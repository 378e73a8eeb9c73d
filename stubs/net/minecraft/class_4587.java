package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft's matrix stack (Minecraft is not served here): a stack of translations. */
public class class_4587 {
    private final Deque<class_243> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_243(0, 0, 0));
    }

    public void method_22903() {
        stack.push(stack.peek());
    }

    public void method_22904(double x, double y, double z) {
        stack.push(stack.pop().method_1019(new class_243(x, y, z)));
    }

    public void method_22909() {
        stack.pop();
    }

    /** The translation in force. */
    public class_243 translation() {
        return stack.peek();
    }
}
