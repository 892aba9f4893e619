/*
 * Registers the areakeepinv command, whose forms list, add or remove areas in the source level's
 * SavedAreaData, and draws each area's outline with particles on every world tick. Command
 * handlers and the tick listener share state only through SavedAreaData, fetched per level on each
 * call, so an area added by a command is drawn from that level's next matching tick. trail emits a
 * single moving particle between two points and is the only drawing primitive.
 */
package hu.gardalin.areakeepinv;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_10339;
import net.minecraft.class_12099;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2177;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3341;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Areakeepinv implements ModInitializer {
	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger("areaKeepInventory");

	@Override
	public void onInitialize() {
		// A bare command lists areas, pos1 pos2 adds with default color and speed, pos1 pos2 color
		// speed adds with those values, and remove with or without pos deletes matching areas. The
		// requires check gates every branch.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("areakeepinv")
					.requires(src -> src.method_75037().hasPermission(class_12099.field_63210))
					.executes(Areakeepinv::get).then(class_2170.method_9244("pos1", class_2262.method_9698()).then(
							class_2170.method_9244("pos2", class_2262.method_9698()).executes(Areakeepinv::add).then(
									class_2170.method_9244("color", class_2177.method_9276()).then(
											class_2170.method_9244("speed", IntegerArgumentType.integer()).executes(Areakeepinv::addSpeedColor)
									)
							)
					)).then(
							class_2170.method_9247("remove").executes(Areakeepinv::remove).then(
									class_2170.method_9244("pos", class_2262.method_9698()).executes(Areakeepinv::removePos)
							)
					)
			);
		});

		ServerTickEvents.START_WORLD_TICK.register(level -> {
			SavedAreaData savedData = SavedAreaData.getSavedAreaData(level);
			savedData.getAreas().forEach(area -> {
				// An area is drawn only on ticks where method_75260 is a multiple of its speed;
				// with speed 5 that is ticks 0, 5, 10 and so on. addSpeedColor turns a speed of 0
				// into 5, so areas it creates never divide by zero here.
				if (level.method_75260() % area.speed != 0) return;
				int color = area.color;

				// Rows run one block apart from the from-y up to to-y + 1 inclusive. For example,
				// from-y 64 and to-y 66 give rows 64, 65, 66 and 67.
				for (int y = area.getBbox().method_35416(); y < area.getBbox().method_35419() + 2; y++) {
					// Each x edge is cut into segments of at most 10 blocks, ending at to-x + 1.
					// For example, from-x 0 and to-x 24 give segments 0-10, 10-20 and 20-25, drawn
					// on both the from-z side and the to-z + 1 side.
					for (int x = area.getBbox().method_35415(); x < area.getBbox().method_35418() + 1; x += 10) {
						// Direction flips with row parity, and each opposite side uses the inverse
						// parity, so neighbouring rows and facing sides move in opposite
						// directions. The 5 passed here is trail's speed argument; area.speed only
						// sets how often drawing happens.
						trail(level, x, y, area.getBbox().method_35417(), Math.min(x + 10, area.getBbox().method_35418() + 1), y, area.getBbox().method_35417(), 5, color, y % 2 != 0);
						trail(level, x, y, area.getBbox().method_35420() + 1, Math.min(x + 10, area.getBbox().method_35418() + 1), y, area.getBbox().method_35420() + 1, 5, color, y % 2 == 0);
					}
					for (int z = area.getBbox().method_35417(); z < area.getBbox().method_35420() + 1; z += 10) {
						trail(level, area.getBbox().method_35415(), y, z, area.getBbox().method_35415(), y, Math.min(z + 10, area.getBbox().method_35420() + 1), 5, color, y % 2 == 0);
						trail(level, area.getBbox().method_35418() + 1, y, z, area.getBbox().method_35418() + 1, y, Math.min(z + 10, area.getBbox().method_35420() + 1), 5, color, y % 2 != 0);
					}
				}
			});
		});
	}

	/**
	 * Sends the level's areas, formatted by Area.toString, to the source alone, since the flag is
	 * false. The old list is added, styled with class_124.field_1061, only when getSavedBBoxData
	 * returns non-null.
	 */
	private static int get(CommandContext<class_2168> ctx) {
		SavedAreaData savedData = SavedAreaData.getSavedAreaData(ctx.getSource().method_9225());
		ctx.getSource().method_9226(() -> class_2561.method_43470("keepInventory areas in " + ctx.getSource().method_9225().method_27983().method_29177() + ": " + savedData.getAreas()), false);

		//old areas
		SavedBBoxData oldData = SavedBBoxData.getSavedBBoxData(ctx.getSource().method_9225());
		if (oldData != null) {
			ctx.getSource().method_9226(() -> class_2561.method_43470("old areas in " + ctx.getSource().method_9225().method_27983().method_29177() + ":" + oldData.getAreas()).method_27692(class_124.field_1061), false);
		}

		return 1;
	}

	/**
	 * Adds an area spanning pos1 and pos2 with the fixed color 0xFF8000 and speed 5, then reports
	 * it with the feedback flag set to true.
	 */
	private static int add(CommandContext<class_2168> ctx) {
		class_2338 pos1 = class_2262.method_48299(ctx, "pos1");
		class_2338 pos2 = class_2262.method_48299(ctx, "pos2");
		SavedAreaData savedData = SavedAreaData.getSavedAreaData(ctx.getSource().method_9225());
		savedData.addArea(new Area(class_3341.method_34390(pos1, pos2), 0xFF8000, 5));
		ctx.getSource().method_9226(() -> class_2561.method_43470("Added new area from " + pos1 + " to " + pos2), true);
		return 1;
	}

	private static int addSpeedColor(CommandContext<class_2168> ctx) {
		class_2338 pos1 = class_2262.method_48299(ctx, "pos1");
		class_2338 pos2 = class_2262.method_48299(ctx, "pos2");
		class_124 color = class_2177.method_9277(ctx, "color");
		int speed = IntegerArgumentType.getInteger(ctx, "speed");
		// IntegerArgumentType.integer() accepts 0, so 0 is replaced by 5 to keep the tick modulo
		// from dividing by zero.
		if (speed == 0) speed = 5;
		SavedAreaData savedData = SavedAreaData.getSavedAreaData(ctx.getSource().method_9225());
		savedData.addArea(new Area(class_3341.method_34390(pos1, pos2), color.method_532(), speed));
		ctx.getSource().method_9226(() -> class_2561.method_43470("Added new area from " + pos1 + " to " + pos2), true);
		return 1;
	}

	/**
	 * Takes the source's own position, converted through class_2338.method_49638, so removal
	 * targets areas at the caller's location. Unlike add, it sends no feedback.
	 */
	private static int remove(CommandContext<class_2168> ctx) {
		class_2338 pos = class_2338.method_49638(ctx.getSource().method_9222());
		SavedAreaData savedData = SavedAreaData.getSavedAreaData(ctx.getSource().method_9225());
		savedData.removeInside(pos);
		return 1;
	}

	private static int removePos(CommandContext<class_2168> ctx) {
		class_2338 pos = class_2262.method_48299(ctx, "pos");
		SavedAreaData savedData = SavedAreaData.getSavedAreaData(ctx.getSource().method_9225());
		savedData.removeInside(pos);
		return 1;
	}

	/**
	 * Spawns one particle at from, whose class_10339 data points to the other end, with an int of
	 * speed times the method_1022 distance. For example, a 10-block segment with speed 5 gives 50.
	 * When direction is true the two ends are swapped first.
	 */
	private static void trail(class_3218 level, int x1, int y1, int z1, int x2, int y2, int z2, int speed, int color, boolean direction) {
		class_243 to = new class_243(x2, y2, z2);
		class_243 from = new class_243(x1, y1, z1);
		if (direction) {
			class_243 tmp = to;
			to = from;
			from = tmp;
		}
		// A count of 1 with zero offsets and zero speed places exactly one particle at from.
		level.method_14199(new class_10339(to, color, (int) (speed * from.method_1022(to))), false, false, from.field_1352, from.field_1351, from.field_1350, 1, 0, 0, 0, 0);
	}
}
