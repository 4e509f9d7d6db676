/*
 * Level pack generator. The Maven build runs it as a single-file program before packaging:
 *   java src/build/GenerateLevels.java <outdir>
 * It writes <outdir>/152.txt .. 215.txt, one per pack (64 packs x 25 levels), each
 * {"levels":[{"puzzle":[36 colours, row by row],"shuffles":[{"type","index","delta"}...]}...]},
 * the format ManagerLevels parses. A fixed seed makes every run produce the same files.
 * The loaded board is the target with the shuffles applied in order ("row" r d moves column c to
 * (c+d) mod 6 in row r, "col" c d moves row r to (r+d) mod 6 in column c), as StagePlay does.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GenerateLevels {
    static final int PACKS = 64, PACKSIZE = 25, FIRST_ID = 152, N = 6, COLOURS = 8;
    static final Random rnd = new Random(0x6E4A5L);

    public static void main(String[] args) throws IOException {
        Path out = Path.of(args.length > 0 ? args[0] : "pak");
        Files.createDirectories(out);
        for (int p = 0; p < PACKS; p++) {
            StringBuilder sb = new StringBuilder("{\"levels\":[\n");
            for (int l = 0; l < PACKSIZE; l++) {
                int[] target = target(p, l);
                List<int[]> shuffles = shuffles(p, l, target); // {isRow 1/0, index, delta}
                sb.append("{\"puzzle\":[");
                for (int i = 0; i < N * N; i++) sb.append(i > 0 ? "," : "").append(target[i]);
                sb.append("],\"shuffles\":[");
                for (int i = 0; i < shuffles.size(); i++) {
                    int[] s = shuffles.get(i);
                    sb.append(i > 0 ? "," : "").append("{\"type\":\"").append(s[0] == 1 ? "row" : "col")
                      .append("\",\"index\":").append(s[1]).append(",\"delta\":").append(s[2]).append('}');
                }
                sb.append("]}").append(l < PACKSIZE - 1 ? ",\n" : "\n");
            }
            sb.append("]}\n");
            Files.writeString(out.resolve((FIRST_ID + p) + ".txt"), sb.toString(), StandardCharsets.UTF_8);
        }
    }

    /** Target colours, row by row. Uses colour l % 8 (so a pack has all eight) and 3+ colours. */
    static int[] target(int p, int l) {
        while (true) {
            int k = 3 + rnd.nextInt(3);
            int[] pal = new int[k];
            pal[0] = l % COLOURS;
            for (int i = 1; i < k; i++) {
                int c;
                do c = rnd.nextInt(COLOURS); while (contains(pal, i, c));
                pal[i] = c;
            }
            // Tutorials: vertical stripes make the row 2 shift plain, horizontal stripes the column one.
            int shape = (p == 0 && l == 0) ? 1 : (p == 0 && l == 1) ? 0 : rnd.nextInt(7);
            int[] t = new int[N * N];
            for (int r = 0; r < N; r++)
                for (int c = 0; c < N; c++) {
                    int v = switch (shape) {
                        case 0 -> r;                                              // row stripes
                        case 1 -> c;                                              // column stripes
                        case 2 -> (r / 3) * 2 + c / 3;                            // 3x3 blocks
                        case 3 -> (r / 2) * 3 + c / 2;                            // 2x2 blocks
                        case 4 -> r + c;                                          // diagonals
                        case 5 -> Math.min(Math.min(r, c), Math.min(5 - r, 5 - c)); // rings
                        default -> rnd.nextInt(k);                                // random fill
                    };
                    t[r * N + c] = pal[v % k];
                }
            int distinct = 0;
            for (int c = 0; c < COLOURS; c++) if (contains(t, t.length, c)) distinct++;
            if (distinct >= 3 && contains(t, t.length, pal[0])) return t;
        }
    }

    /** Shuffle count grows from 1-2 (pack 0) to 8-10 (pack 63), by overall level number. */
    static List<int[]> shuffles(int p, int l, int[] target) {
        if (p == 0 && l == 0) { // move tutorial: the finger drags row 2 right by five cells
            List<int[]> s = new ArrayList<>();
            s.add(new int[]{1, 2, 1});
            if (java.util.Arrays.equals(apply(target, s.get(0)), target)) throw new IllegalStateException();
            return s;
        }
        int n = (p == 0 && l == 1) ? 1 : 1 + ((p * PACKSIZE + l) * 7 + 799) / 1599 + rnd.nextInt(p < 32 ? 2 : 3);
        while (true) {
            List<int[]> list = new ArrayList<>();
            int[] board = target.clone();
            for (int tries = 0; list.size() < n && tries < 200; tries++) {
                int[] s = {(p == 0 && l == 1) ? 0 : rnd.nextInt(2), rnd.nextInt(N), 1 + rnd.nextInt(5)};
                if (rnd.nextInt(3) == 0) s[2] -= N;  // same move written as a negative delta
                int[] prev = list.isEmpty() ? null : list.get(list.size() - 1);
                if (prev != null && prev[0] == s[0] && prev[1] == s[1]) continue; // no repeat/undo of same line
                int[] next = apply(board, s);
                if (java.util.Arrays.equals(next, board)) continue;               // must change the colours
                list.add(s);
                board = next;
            }
            if (list.size() == n && !java.util.Arrays.equals(board, target)) return list;
        }
    }

    /** One shuffle on a row-by-row board, as StagePlay.decalx / decaly move the gears. */
    static int[] apply(int[] b, int[] s) {
        int[] o = b.clone();
        for (int i = 0; i < N; i++) {
            if (s[0] == 1) o[s[1] * N + Math.floorMod(i + s[2], N)] = b[s[1] * N + i];
            else o[Math.floorMod(i + s[2], N) * N + s[1]] = b[i * N + s[1]];
        }
        return o;
    }

    static boolean contains(int[] a, int len, int v) {
        for (int i = 0; i < len; i++) if (a[i] == v) return true;
        return false;
    }
}
