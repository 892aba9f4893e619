// Stand-in for Fabric Loader: applies the mixins through Mixin, starts the mods and the server.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.*;
import java.net.URL;
import java.util.*;

import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = Knot.class.getClassLoader();
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	private static IMixinTransformer transformer;
	private static final ClassLoader GAME = new ClassLoader(null) {
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|hu)\\..*")) return PARENT.loadClass(name);
			byte[] bytes = transformer.transformClassBytes(name, name, read(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	};

	record Key(String name) implements IPropertyKey {
	}

	record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {
	}

	public static void main(String[] args) throws Exception {
		if (transformer == null) boot();
		GAME.loadClass("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private static void boot() throws Exception {
		MixinBootstrap.init();
		List<String> entrypoints = new ArrayList<>();
		for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
			Mod mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class);
			mod.mixins.forEach(Mixins::addConfiguration);
			// Reads only string entries under main and takes mixin configs as plain names. A mod
			// with no main entrypoints makes addAll throw, and object-form entries fail to parse,
			// while Fabric Loader accepts both.
			entrypoints.addAll(mod.entrypoints.get("main"));
		}
		transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		MixinExtrasBootstrap.init();
		for (String entrypoint : entrypoints) ((ModInitializer) GAME.loadClass(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
	}

	private static byte[] read(String name) throws ClassNotFoundException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (IOException | NullPointerException e) {
			throw new ClassNotFoundException(name);
		}
	}

	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name); }
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(read(name)).accept(node, readerFlags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.getOrDefault(key, defaultValue), null); }
}
