/** Stand-in for Forge SPI's ModFileScanData. */
package net.minecraftforge.forgespi.language;

import java.io.*;
import java.lang.annotation.ElementType;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.*;

public class ModFileScanData {
	/** Annotation values: primitives/strings/Types as ASM gives them, enum constants as their name, arrays as lists. */
	public record AnnotationData(Type annotationType, ElementType targetType, Type clazz, String memberName, Map<String, Object> annotationData) {}

	private final Set<AnnotationData> annotations = new LinkedHashSet<>();

	public Set<AnnotationData> getAnnotations() { return annotations; }

	/** Host: scans every .class file under root (a classes directory). */
	public static ModFileScanData scan(Path root) {
		ModFileScanData data = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				new ClassReader(Files.readAllBytes(p)).accept(data.new Visitor(), ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		List<AnnotationData> all = new ArrayList<>(data.annotations); // values were filled in after insertion: rehash
		data.annotations.clear();
		data.annotations.addAll(all);
		return data;
	}

	private class Visitor extends ClassVisitor {
		private Type clazz;

		Visitor() { super(Opcodes.ASM9); }

		private AnnotationVisitor record(String desc, ElementType target, String member) {
			Map<String, Object> values = new LinkedHashMap<>();
			annotations.add(new AnnotationData(Type.getType(desc), target, clazz, member, values));
			return new Values(values::put);
		}

		@Override
		public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) { clazz = Type.getObjectType(name); }

		@Override
		public AnnotationVisitor visitAnnotation(String desc, boolean visible) { return record(desc, ElementType.TYPE, clazz.getClassName()); }

		@Override
		public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
			return new FieldVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String annDesc, boolean visible) { return record(annDesc, ElementType.FIELD, name); }
			};
		}

		@Override
		public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
			return new MethodVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String annDesc, boolean visible) { return record(annDesc, ElementType.METHOD, name + desc); }
			};
		}
	}

	private static class Values extends AnnotationVisitor {
		private final java.util.function.BiConsumer<String, Object> sink;

		Values(java.util.function.BiConsumer<String, Object> sink) {
			super(Opcodes.ASM9);
			this.sink = sink;
		}

		@Override
		public void visit(String name, Object value) { sink.accept(name, value); }

		/**
		 * The enum constant's name is stored, whereas Forge stores an EnumHolder carrying both the
		 * descriptor and the value.
		 */
		@Override
		public void visitEnum(String name, String desc, String value) { sink.accept(name, value); }

		@Override
		public AnnotationVisitor visitArray(String name) {
			List<Object> list = new ArrayList<>();
			sink.accept(name, list);
			return new Values((n, v) -> list.add(v));
		}
	}
}
