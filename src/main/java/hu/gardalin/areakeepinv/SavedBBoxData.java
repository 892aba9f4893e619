/*
 * Reads the older per-level list of class_3341 boxes stored under the id areakeepinv, which
 * Areakeepinv.get shows as old areas. It loads through method_20786 rather than method_17924, and
 * get treats a null result as meaning this level has no old data. addArea calls method_80 after
 * adding, while removeInside only filters the list.
 */
package hu.gardalin.areakeepinv;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3341;

public class SavedBBoxData extends class_18 {
    private final List<class_3341> areas;
    private static final Codec<SavedBBoxData> CODEC = Codec.list(class_3341.field_29325).xmap(SavedBBoxData::new, SavedBBoxData::getAreas);
    private static final class_10741<SavedBBoxData> TYPE = new class_10741<>(
            "areakeepinv", SavedBBoxData::new, CODEC, null
    );

    public SavedBBoxData() {
        super();
        areas = new ArrayList<>();
    }

    public SavedBBoxData(List<class_3341> areas) {
        // Copied into an ArrayList so the list can be changed, as in SavedAreaData.
        this.areas = new ArrayList<>(areas);
    }

    public static SavedBBoxData getSavedBBoxData(class_3218 level) {
        return level.method_17983().method_20786(TYPE);
    }

    public List<class_3341> getAreas() {
        return areas;
    }

    public void addArea(class_3341 box) {
        areas.add(box);
        method_80();
    }

    public void removeInside(class_2338 pos) {
        areas.removeIf(box -> box.method_14662(pos));
    }
}
