// Stand-in for DataFixerUpper's codec.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encode, Function<JsonElement, A> decode) {
	public static final Codec<Integer> INT = new Codec<>(JsonPrimitive::new, JsonElement::getAsInt);

	public static <A> Codec<List<A>> list(Codec<A> element) {
		return new Codec<>(list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(element.encode.apply(value)));
			return array;
		}, json -> json.getAsJsonArray().asList().stream().map(element.decode).toList());
	}

	public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
		return new Codec<>(from.andThen(encode), decode.andThen(to));
	}

	/**
	 * DataFixerUpper returns a MapCodec here; this returns a record field directly.
	 */
	public RecordCodecBuilder<Object, A> fieldOf(String name) {
		return new RecordCodecBuilder<>(name, this, null);
	}
}
