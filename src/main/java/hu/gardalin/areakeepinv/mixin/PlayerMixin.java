/*
 * Wraps the method_16080 call inside class_3222.method_6078 so it is skipped when the player's
 * position lies in a saved area, and copies the old player's state in method_14203. The two hooks
 * share deadPlayers: the death hook adds each player it kept, and the copy hook, given that old
 * player, removes it and copies only when alive is false. The set holds its members through a
 * WeakHashMap, so a player that never reaches method_14203 can still be garbage-collected.
 */
package hu.gardalin.areakeepinv.mixin;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.mojang.authlib.GameProfile;

import hu.gardalin.areakeepinv.Areakeepinv;
import hu.gardalin.areakeepinv.SavedAreaData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class PlayerMixin extends class_1657 {
    @Unique
    private static final Set<class_1657> deadPlayers = Collections.newSetFromMap(new WeakHashMap<>());

    public PlayerMixin(class_1937 level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /**
     * Returning false suppresses the wrapped call. The test uses the level passed to that call and
     * the player's method_24515 position, and one matching area is enough.
     */
    @WrapWithCondition(method = "method_6078", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3222;method_16080(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;)V"))
    public boolean shouldDropEquipment(class_3222 instance, class_3218 serverLevel, class_1282 damageSource) {
        // An AtomicBoolean lets the forEach lambda set a flag that the enclosing method reads
        // afterwards.
        AtomicBoolean keep = new AtomicBoolean(false);

        //check bbox of new areas
        SavedAreaData savedData = SavedAreaData.getSavedAreaData(serverLevel);
        savedData.getAreas().forEach(area -> {
            if (area.getBbox().method_14662(instance.method_24515())) {
                keep.set(true);
            }
        });

        Areakeepinv.LOGGER.info("[areaKeepInv] Died at {}, {}keeping inventory", instance.method_73189(), keep.get() ? "" : "not ");

        if (keep.get()) {
            deadPlayers.add(instance);
        }
        return !keep.get();
    }

    @Inject(method = "method_14203", at = @At("TAIL"))
    public void restoreAll(class_3222 oldPlayer, boolean alive, CallbackInfo ci) {
        // Removing the player as soon as it is found means each kept death is restored at most
        // once.
        if (deadPlayers.contains(oldPlayer)) {
            deadPlayers.remove(oldPlayer);
            if (!alive) {
                // Copies method_31548 contents, three fields and the method_7272 value from the
                // old player onto this new one.
                method_31548().method_7377(oldPlayer.method_31548());
                field_7520 = oldPlayer.field_7520;
                field_7495 = oldPlayer.field_7495;
                field_7510 = oldPlayer.field_7510;
                method_7320(oldPlayer.method_7272());
            }
        }
    }
}
