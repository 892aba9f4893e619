/*
 * Keeps each level's list of Area values under the saved-data id areakeepinv2, encoded as a plain
 * list through Area.CODEC. getSavedAreaData loads it through method_17924 with TYPE, whose
 * no-argument constructor supplies an empty list. addArea and removeInside call method_80 after
 * changing the list; edits made through the live list returned by getAreas skip that call.
 */
package hu.gardalin.areakeepinv;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

public class SavedAreaData extends class_18 {
    private final List<Area> areas;
    private static final Codec<SavedAreaData> CODEC = Codec.list(Area.CODEC).xmap(SavedAreaData::new, SavedAreaData::getAreas);
    private static final class_10741<SavedAreaData> TYPE = new class_10741<>(
            "areakeepinv2", SavedAreaData::new, CODEC, null
    );

    public SavedAreaData() {
        super();
        areas = new ArrayList<>();
    }

    public SavedAreaData(List<Area> areas) {
        // Copying into an ArrayList gives addArea and removeInside a list they can change,
        // whatever list the codec decodes.
        this.areas = new ArrayList<>(areas);
    }

    public static SavedAreaData getSavedAreaData(class_3218 level) {
        return level.method_17983().method_17924(TYPE);
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void addArea(Area area) {
        areas.add(area);
        method_80();
    }

    public void removeInside(class_2338 pos) {
        // method_80 runs only when removeIf removed at least one area.
        if (areas.removeIf(area -> area.bbox.method_14662(pos))) {
            method_80();
        }
    }
}
