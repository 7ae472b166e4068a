package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in: Compose's ComposableLambda: a composable block of (receiver, composer, flags) whose body can be swapped. */
public final class ComposableLambda implements Function3<Object, Object, Object, Object> {
    private Function3 block;

    public ComposableLambda(int key, boolean tracked, Function3 block) {
        this.block = block;
    }

    public void update(Function3 block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object flags) {
        return block.invoke(receiver, composer, flags);
    }
}
