/*
 * Builds the Path for a fill from its path animation and caches it between calls. b() receives the
 * preceding contents. It feeds SIMULTANEOUSLY merge contents to pathMerger and subscribes to them,
 * and it hands any PathModifierContent entries to the path animation. e() rebuilds the path only
 * when the cache mark is clear or pathAnimation.k() returns true. A call to a() from a merge
 * content clears the mark and asks the drawable to redraw, so the next e() rebuilds.
 */
package animation.content;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

import t3.x_2;

public class PathFillContent implements m_2, w3.a_2.b_2, k_2 {

    /**
     * The one instance reused by every call to e(). Callers get this same object, so a later
     * rebuild overwrites what they hold.
     */
    private final Path path = new Path();
    private final b_2 pathMerger = new b_2();

    private final String name;
    private final boolean hidden;
    private final w3.m_2 pathAnimation;
    private final LottieDrawable lottieDrawable;

    /**
     * When true, path holds a finished result that e() may return without rebuilding. e() sets it
     * after a build or a hidden reset, and a() clears it.
     */
    private boolean pathDirty;

    public PathFillContent(LottieDrawable lottieDrawable, B3.b_2 layer, A3.r_2 fill) {
        this.name = fill.b();
        this.hidden = fill.d();
        this.lottieDrawable = lottieDrawable;
        this.pathAnimation = fill.c().a();

        layer.j(this.pathAnimation);
        this.pathAnimation.a(this);
    }

    private void resetAndInvalidate() {
        this.pathDirty = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void a() {
        resetAndInvalidate();
    }

    @Override
    public void b(List contentsBefore, List contentsAfter) {
        // Stays null when no modifier is found, and r() then receives null.
        List<PathModifierContent> pathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            c_2 content = (c_2) contentsBefore.get(i);
            // Only SIMULTANEOUSLY merges are taken. Merge contents in other modes, and any other
            // content type, are skipped.
            if (content instanceof MergePathsContent && ((MergePathsContent) content).getMergeMode() == A3.t_2.a_2.SIMULTANEOUSLY) {
                MergePathsContent mergePaths = (MergePathsContent)content;
                this.pathMerger.a(mergePaths);
                mergePaths.addListener(this);
            }
            else if (content instanceof PathModifierContent) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifierContent) content);
            }
        }

        this.pathAnimation.r(pathModifiers);
    }

    @Override
    public void d(Object property, G3.c_2 callback) {
        if (property == x_2.P) {
            this.pathAnimation.o(callback);
        }
    }

    @Override
    public Path e() {
        // Example: after one full build the mark is true, so while k() returns false the next call
        // returns the same path untouched.
        if (this.pathDirty && !this.pathAnimation.k()) {
            return this.path;
        }

        this.path.reset();

        // A hidden fill yields an empty, cached path.
        if (this.hidden) {
            this.pathDirty = true;
            return this.path;
        }

        Path animationPath = (Path) this.pathAnimation.h();

        // The mark is left as it was, so a null result does not cache the empty path.
        if (animationPath == null) {
            return this.path;
        }

        this.path.set(animationPath);
        // set() copies the animation path, and the fill type is set afterwards, so the result is
        // EVEN_ODD whatever the source used.
        this.path.setFillType(Path.FillType.EVEN_ODD);

        this.pathMerger.b(this.path);

        this.pathDirty = true;
        return this.path;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void i(y3.e_2 keyPath, int depth, List accumulator, y3.e_2 currentPartialKeyPath) {
        F3.k_2.k(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
