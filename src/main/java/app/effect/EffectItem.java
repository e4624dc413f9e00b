/*
 * Draws one particle burst driven by a ValueAnimator: each frame passes the animator's current
 * value and the scale to every particle's update, paints the visible particles as circles, and
 * invalidates the owning EffectView to request the next frame.
 */
package app.effect;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;

import app.effect.particle.Particle;

public class EffectItem {

    // 碎片粒子与缩放参数
    public Particle particles[][];
    public float scale;

    public ValueAnimator animator;
    public EffectView view;
    public Paint paint;

    //动画插值器
    static {
        new AccelerateInterpolator(0.6f);
    }

    /**
     * 绘制
     */
    public boolean draw(Canvas canvas) {
        // Returns false without drawing or invalidating until the animator has started, so no
        // redraw is requested.
        if (!animator.isStarted()) {
            return false;
        }
        for (Particle[] particleArray : particles)
            for (Particle particle : particleArray) {
                //更新
                particle.update((Float) animator.getAnimatedValue(), scale);

                //绘制
                if (particle.alpha > 0) {
                    paint.setColor(particle.color);
                    // Multiplies the color's own alpha by the particle's fraction, e.g. alpha 255
                    // at 0.5 gives 127 after the int cast.
                    paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                    canvas.drawCircle(particle.posX, particle.posY, particle.radius, paint);
                }
            }

        view.invalidate();
        return true;
    }

}
