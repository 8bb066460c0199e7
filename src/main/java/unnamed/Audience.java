/*
 * Two audience kinds whose toString gives lowercase names: "user", "team".
 */
package unnamed;

public enum Audience {
	USER,
	TEAM
	;

	public static Audience[] allValues() {
		return new Audience[]{USER, TEAM};
	}

	@Override
	public String toString() {
		return name().toLowerCase();
	}

}
