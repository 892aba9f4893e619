/*
 * Holds one area as a bbox with a color and a tick interval named speed. A codec reads and writes
 * those three values under the keys bbox, color and speed, so a list of areas can be stored with a
 * level.
 */
package hu.gardalin.areakeepinv;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3341;

public class Area {

    /**
     * The group order must match the constructor's parameter order, because apply hands the
     * decoded bbox, color and speed to Area::new in that order; toString labels method_35415-17 as
     * the from corner and method_35418-20 as the to corner.
     */
    public static final Codec<Area> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_3341.field_29325.fieldOf("bbox").forGetter(Area::getBbox),
            Codec.INT.fieldOf("color").forGetter(Area::getColor),
            Codec.INT.fieldOf("speed").forGetter(Area::getSpeed)
    ).apply(instance, Area::new));
    class_3341 bbox;
    int color;
    int speed;

    public Area(class_3341 bbox, int color, int speed) {
        this.bbox = bbox;
        this.color = color;
        this.speed = speed;
    }

    public class_3341 getBbox() {
        return bbox;
    }

    public int getColor() {
        return color;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public String toString() {
        return "Area{" +
                "from=(" + bbox.method_35415() + " " + bbox.method_35416() + " " + bbox.method_35417() + ")" +
                ", to=(" + bbox.method_35418() + " " + bbox.method_35419() + " " + bbox.method_35420() + ")" +
                ", color=" + color +
                ", speed=" + speed +
                '}';
    }
}
