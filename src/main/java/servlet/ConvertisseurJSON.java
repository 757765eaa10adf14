/*
 * Converts the first character of the "code" request parameter into decimal, hexadecimal, octal,
 * hypertext-style and binary strings, returned as a JSON array holding one object; a missing or
 * empty parameter yields an "erreur" entry instead.
 */
package servlet;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

public class ConvertisseurJSON extends HttpServlet
{
	private static final long serialVersionUID = -1928934233350128304L;

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		String code = request.getParameter("code");
		// Insertion order is kept, so the JSON keys come out in the order they are put.
		Map<String, Object> jsonData = new LinkedHashMap<String, Object>();

		if (code != null && !code.isEmpty())
		{
			// Only the first char counts, widened to its UTF-16 value; for "A" it is 65, giving
			// hex "41", octal "0101" and binary "1000001B".
			int keyInt = code.charAt(0);

			jsonData.put("decimal",		Integer.toString(keyInt));
			jsonData.put("hexadecimal",	Integer.toString(keyInt, 16));
			jsonData.put("octal",		"0" 	+ Integer.toString(keyInt, 8));
			jsonData.put("hypertext",	"#0x" 	+ Integer.toString(keyInt, 16));
			jsonData.put("binaire",		Integer.toString(keyInt, 2) + "B");
		}
		else
			jsonData.put("erreur", "?");

		// Wrapping the map yields output shaped like [{"decimal":"65",...}].
		JSONArray jsonArray = JSONArray.fromObject(jsonData);

		response.setContentType("application/json;charset=UTF-8");
		response.getOutputStream().write(jsonArray.toString().getBytes());
		response.getOutputStream().flush();
	}
}
