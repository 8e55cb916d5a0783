/*
 * Mutable holder of a plane's name and its length in meters, edited in place.
 */
package obritix.javautils.gui.crud.demo.logic;

public class Plane {

    public String name;
    public double lengthMeters;

    public Plane(String name, double lengthMeters) {
        this.name = name;
        this.lengthMeters = lengthMeters;
    }

}
