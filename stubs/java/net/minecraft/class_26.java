// Stand-in for Minecraft's saved-data storage, in the world folder.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class class_26 {
	private final Path folder;
	private final Map<class_10741<?>, class_18> held = new HashMap<>();

	public class_26(Path folder) {
		this.folder = folder;
	}

	public <T extends class_18> T method_17924(class_10741<T> type) {
		T data = method_20786(type);
		if (data == null) held.put(type, data = type.constructor().get());
		return data;
	}

	public <T extends class_18> T method_20786(class_10741<T> type) {
		return (T) held.computeIfAbsent(type, key -> {
			try {
				// Reads JSON from <id>.json, while Minecraft stores saved data as NBT in <id>.dat.
				return type.codec().decode().apply(JsonParser.parseString(Files.readString(folder.resolve(type.id() + ".json"))));
			} catch (IOException e) {
				return null;
			}
		});
	}

	public void save() throws IOException {
		Files.createDirectories(folder);
		for (var entry : held.entrySet()) {
			if (entry.getValue().dirty) {
				Files.writeString(folder.resolve(entry.getKey().id() + ".json"), ((class_10741<class_18>) entry.getKey()).codec().encode().apply(entry.getValue()).toString());
			}
		}
	}
}
