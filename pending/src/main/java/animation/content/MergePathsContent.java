/*
 * Groups three animations built from an A3.t_2 model and passes change calls on to other content.
 * The constructor builds each animation with a(), registers it on the layer through j, then hands
 * this object to it through a(this). When a() is called on this object, it calls a() on every
 * entry added through addListener. PathFillContent.b adds itself there, but only for merge
 * contents in SIMULTANEOUSLY mode.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;

public class MergePathsContent implements c_2, w3.a_2.b_2 {

    private final String name;
    private final boolean hidden;
    /**
     * Filled only by addListener and never pruned. Duplicates are kept, so an entry added twice
     * receives a() twice.
     */
    private final List<w3.a_2.b_2> contents = new ArrayList<>();
    private final A3.t_2.a_2 mergeMode;

    private final w3.a_2 shapeAnimation;
    private final w3.a_2 fillAnimation;
    private final w3.a_2 strokeAnimation;

    public MergePathsContent(B3.b_2 layer, A3.t_2 mergePaths) {
        this.name = mergePaths.c();
        this.hidden = mergePaths.g();
        this.mergeMode = mergePaths.f();

        shapeAnimation = mergePaths.e().a();
        fillAnimation = mergePaths.b().a();
        strokeAnimation = mergePaths.d().a();

        layer.j(shapeAnimation);
        layer.j(fillAnimation);
        layer.j(strokeAnimation);

        shapeAnimation.a(this);
        fillAnimation.a(this);
        strokeAnimation.a(this);
    }

    @Override
    public void a() {
        // Entries are called in the order they were added.
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).a();
        }
    }

    @Override
    public void b(List contentsBefore, List contentsAfter) {
    }

    void addListener(w3.a_2.b_2 listener) {
        contents.add(listener);
    }

    public w3.a_2 getFillAnimation() {
        return fillAnimation;
    }

    public w3.a_2 getStrokeAnimation() {
        return strokeAnimation;
    }

    public w3.a_2 getShapeAnimation() {
        return shapeAnimation;
    }

    A3.t_2.a_2 getMergeMode() {
        return mergeMode;
    }

    public boolean isHidden() {
        return hidden;
    }
}
