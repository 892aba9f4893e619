// Stand-in for DataFixerUpper's record codec builder.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) {
		return new RecordCodecBuilder<>(name, codec, getter);
	}

	void encode(JsonObject object, O value) {
		object.add(name, codec.encode().apply(getter.apply(value)));
	}

	F decode(JsonElement json) {
		// A missing field reaches the codec as null, while DataFixerUpper returns an error result
		// instead.
		return codec.decode().apply(json.getAsJsonObject().get(name));
	}

	public static class Instance<O> {
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}
	}

	public interface Function3<A, B, C, O> {
		O apply(A a, B b, C c);
	}

	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return new Codec<>(value -> {
				JsonObject object = new JsonObject();
				List.of(a, b, c).forEach(field -> field.encode(object, value));
				return object;
			}, json -> constructor.apply(a.decode(json), b.decode(json), c.decode(json)));
		}
	}
}
