package app.effect.particle;

/**
 * 碎片粒子基类
 */
public abstract class Particle {
    // 位置
    public float posX, posY;
    // 半径
    public float radius;
    // 透明度
    public float alpha;
    // 颜色
    public int color;

    // 更新粒子
    public abstract void update(float factor, float scaleValue);
}
