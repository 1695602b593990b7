package animation.content;

public interface PathModifierContent extends c_2 {
    /**
     * Returns the modified shape; PathFillContent hands these to its path animation in list order.
     */
    A3.o_2 modifyPath(A3.o_2 shapeData);
}
