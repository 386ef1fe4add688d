/* A camera with its info, whose state holds the latest value (the rotation). */
package unnamed;

public final class CameraRef {
    private final Info info = new Info();

    public Info info() {
        return info;
    }

    public static final class Info {
        private final State state = new State();

        public State state() {
            return state;
        }
    }

    public static final class State {
        public volatile Object value;

        public Object getValue() {
            return value;
        }
    }
}
