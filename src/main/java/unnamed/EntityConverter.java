/*
 * Converts XML entities to and from objects that keep unknown elements in an "any" list. Reading
 * creates an instance of type and walks its child nodes. Names that match a field annotated with
 * @Element are deserialized through the Serializer and stored through the field's setter. Prefixed
 * unknown nodes become DOM Elements, and other nodes are skipped. Writing emits the "any" elements
 * first and then each non-null annotated field, read through its getter. Both directions find
 * fields with getElementFields and reach getters and setters by the get/set plus capitalized-name
 * convention.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.model.EntityWithAnyElement;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParserException;

public class EntityConverter<T extends EntityWithAnyElement> implements Converter<T>
{

	public Serializer serializer;
	public Class<T> type;

	public EntityConverter(Serializer serializer, Class<T> type) {

		this.serializer = serializer;
		this.type = type;
	}

	@Override
	public T read(InputNode inputNode) throws IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, ConvertException, PersistenceException, XmlPullParserException {

		Map<String, Field> elementFields = getElementFields();

		// newInstance needs an accessible no-argument constructor on type.
		T instance = type.newInstance();

		List<Element> any = instance.getAny();

		InputNode next;
		while ((next = inputNode.getNext()) != null) {
			if (elementFields.containsKey(next.getName())) {
				Field field = elementFields.get(next.getName());
				Method setter = getSetter(field);
				// The Serializer reads the node as the field's declared type, and the setter found
				// must take exactly that type.
				setter.invoke(instance, serializer.read(field.getType(), next));
			} else if (next.getPrefix() != null && !next.getPrefix().isEmpty()) {
				Element element = DomElements.fromNode(next);
				any.add(element);
			} else {
				skipChildren(next);
			}
		}


		return instance;
	}

	// Reads all remaining child nodes so that the next call on the parent
	// does not return one of them
	public final void skipChildren(InputNode node) throws IOException, XmlPullParserException {

		while (node.getNext() != null) {
		}
	}

	/**
	 * Maps XML element names to fields. The annotation's name wins, and an empty name falls back
	 * to the field name. Only fields declared on type itself are scanned, not inherited ones.
	 */
	public final Map<String, Field> getElementFields() {

		Map<String, Field> elementFields = new HashMap<>();
		for (Field field : type.getDeclaredFields()) {
			org.simpleframework.xml.Element annotation = field.getAnnotation(org.simpleframework.xml.Element.class);
			if (annotation != null) {
				String fieldName = annotation.name().equals("") ? field.getName() : annotation.name();
				elementFields.put(fieldName, field);
			}
		}

		return elementFields;
	}

	@Override
	public void write(OutputNode node, T instance) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ConvertException, PersistenceException, NodeException, XmlPullParserException {

		// Unknown elements are written before all known fields, so on a round trip their position
		// relative to the known fields can change.
		List<Element> any = instance.getAny();
		for (Element element : any) {
			DomElements.writeTo(node, element);
		}

		Map<String, Field> elementFields = getElementFields();

		// Keys come from a HashMap, so fields are written in no fixed order, not in declaration
		// order.
		for (String name : elementFields.keySet()) {
			Field field = elementFields.get(name);
			Method getter = getGetter(field);
			Object elementValue = getter.invoke(instance);
			if (elementValue != null) {
				if (elementValue instanceof String) {
					// String values become a child element named by the map key with the "DAV:"
					// namespace reference. Other values are handed to the Serializer, which picks
					// the element name itself.
					OutputNode child = node.getChild(name);
					child.setReference("DAV:");
					child.setValue((String) elementValue);
				} else {
					serializer.write(elementValue, node);
				}
			}
		}
	}

	public final Method getGetter(Field field) throws NoSuchMethodException {

		String fieldName = field.getName();
		// Upper-cases only the first character, so a field named href looks up getHref; the method
		// must be public, since getMethod finds only public ones.
		fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
		String methodName = "get" + fieldName;
		return type.getMethod(methodName);
	}

	public final Method getSetter(Field field) throws NoSuchMethodException {

		String fieldName = field.getName();
		fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
		String methodName = "set" + fieldName;
		return type.getMethod(methodName, field.getType());
	}
}
