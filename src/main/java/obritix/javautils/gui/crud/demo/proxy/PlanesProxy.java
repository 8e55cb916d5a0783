/*
 * Keeps the demo's planes in one static, mutable list, seeded with four entries at class load and
 * shared by every caller.
 */
package obritix.javautils.gui.crud.demo.proxy;

import java.util.ArrayList;
import java.util.List;

import obritix.javautils.gui.crud.demo.logic.Plane;

/**
 * Simula o armazenamento dos dados do CRUD
 */
public class PlanesProxy {
	public static final List<Plane> PLANES = new ArrayList<Plane>();
	static {
		PLANES.add(new Plane("dc-10", 100.0));
		PLANES.add(new Plane("dc-3", 40.0));
		PLANES.add(new Plane("phanton", 25.0));
		PLANES.add(new Plane("frogfoot", 32.0));
	}
}
