/*
 * Wraps a non-null name; equality and hashing depend on that name alone, so equal names give equal
 * hashes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * 表示编码
 */
public final class Encoding {

	/**
	 * 按名称创建编码
	 */
	public  static Encoding of(String name){
		return new Encoding(name);
	}

	public final String  name;

	public Encoding(String name) {
		// A null name throws here, so equals and hashCode can read name without a null check.
		if (name == null) {
			Intrinsics.throwNpe("name is null");
			throw null;
		}
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Encoding)) return false;
		return this.name.equals(((Encoding) o).name);
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return name.hashCode() ^ 1000003;
	}

	@Override
	public String toString() {
		return "Encoding{" + "name=\"" + name + '\"' + "}";
	}
}
