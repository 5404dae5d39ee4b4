package lanroria;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PruebaTest {
	
	@Test
	void mainImprimeLaRecetaEnLaRutaDada() throws Exception {
		// A local route becomes \\127.0.0.1\name, a file in the working folder.
		Path archivo = Path.of("\\\\127.0.0.1\\prueba_receta");
		try{
			Prueba.main(new String[]{ "prueba_receta", "receta" });
			String impreso = new String(Files.readAllBytes(archivo), ISO_8859_1);
			assertTrue(impreso.startsWith("\u001b@Prueba IMpresion EPSON \\\\127.0.0.1\\prueba_receta\n"));
			assertTrue(impreso.contains("\u001bM1\u001ba1\u001bE\u0001RECETA UNICA ESTANDARIZADA\n"));
			assertTrue(impreso.endsWith("\u001bM1\u001ba1Sede Ejemplo - Av. Principal 123. Urb Los Pinos\n"
					+ "\u001bM0\u001ba0\u001bE\u0000\u001b-\u0000\u001bW0\n\n\n\n\u001bi"));
		}finally{
			Files.deleteIfExists(archivo);
		}
	}
	
	@Test
	void mainSinCarpetaAvisaYNoImprime() {
		PrintStream salida = System.out;
		ByteArrayOutputStream consola = new ByteArrayOutputStream();
		System.setOut(new PrintStream(consola, true));
		try{
			Prueba.main(new String[]{ "no_existe/ticket", "receta" });
		}finally{
			System.setOut(salida);
		}
		assertEquals("Erro al levantar la Impresora..", consola.toString().trim());
		assertFalse(Files.exists(Path.of("\\\\127.0.0.1\\no_existe")));
	}
	
}
