# Writes README's "Left out of the build" list: each excluded file with why (static look at its names).
import re, os, collections, fnmatch, subprocess
os.chdir(subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip())
pom = open('pom.xml').read()
ex = re.findall(r'<exclude>(.*?)</exclude>', re.search(r'<!--EXCLUDES-->\n(.*?)</excludes>', pom, re.S).group(1))
tex = re.findall(r'<testExclude>(.*?)</testExclude>', pom)
files = []
for root, _, fs in os.walk('src/main/java'):
    for f in fs:
        files.append(os.path.relpath(os.path.join(root, f), 'src/main/java'))
excluded = set(f for f in files if any(fnmatch.fnmatchcase(f, e) for e in ex))
declared = set()
for root in ('src/main/java', 'stubs', 'target/generated-sources/aapt'):
    for r, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                declared.add(f.rsplit('.', 1)[0].split('$')[0])
                try:
                    for m in re.finditer(r'\b(?:class|interface|object|enum class|typealias|annotation class)\s+([A-Za-z_]\w*)', open(os.path.join(r, f), encoding='utf-8', errors='ignore').read()):
                        declared.add(m.group(1))
                except Exception: pass
excl_names = {f.rsplit('/', 1)[-1].rsplit('.', 1)[0].split('$')[0] for f in excluded}
incl_decl = set()
for f in files:
    if f not in excluded:
        incl_decl.add(f.rsplit('/', 1)[-1].rsplit('.', 1)[0])
lines = collections.OrderedDict()
for f in sorted(excluded):
    t = open('src/main/java/' + f, encoding='utf-8', errors='ignore').read()
    imported = set(re.findall(r'^import\s+[\w.]+\.(\w+)\s*;?\s*$', t, re.M))
    lib_imported = set(re.findall(r'^import\s+(?!unnamed\.|com\.galvenix\.)[\w.]+\.(\w+)', t, re.M))
    pkg_unnamed = 'package unnamed' in t
    own = f.rsplit('/', 1)[-1].rsplit('.', 1)[0].split('$')[0]
    cand = re.findall(r'(?<![\w.])([A-Z][A-Za-z0-9_]*|[a-z]{1,3}\d{1,3}[a-z]?)(?=\s*[.(<\[)]|\s+\w+\s*[=;,)])', t)
    cand = re.findall(r'\b(?:extends|implements)\s+([A-Z]\w*)', t) + re.findall(r'^\s*(?:(?:abstract|open|data|final)\s+)*class\s+\w+[^\n{]*?:\s*([A-Z]\w*)', t, re.M) + cand
    missing, left = [], []
    for c in dict.fromkeys(cand):
        if c == own or c in lib_imported: continue
        if c in excl_names and c not in incl_decl:
            left.append(c)
        elif c not in declared and (c in imported or pkg_unnamed) and not c.isupper() and c not in dir(__builtins__):
            if re.match(r'^(String|Object|Integer|Long|Boolean|Double|Float|Math|System|Thread|Class|Exception|RuntimeException|Override|Character|Byte|Short|Number|Iterable|Comparable|Runnable|StringBuilder|Void|Throwable|Error|Enum|Deprecated|SuppressWarnings|FunctionalInterface|SafeVarargs|Any|Int|Unit|Nothing|List|Map|Set|Array|Pair|Triple|Result|Lazy|Suppress|JvmField|JvmStatic|JvmOverloads|Volatile|Synchronized|IllegalStateException|IllegalArgumentException|NullPointerException|UnsupportedOperationException|IndexOutOfBoundsException|ClassCastException|ArithmeticException|InterruptedException|CloneNotSupportedException|Cloneable|AutoCloseable|CharSequence|Iterator|Collection|Process|Record|StrictMath|ThreadLocal|StackTraceElement|AssertionError|OutOfMemoryError|NoSuchFieldException|NoSuchMethodException|ClassNotFoundException|SecurityException|ReflectiveOperationException|IllegalAccessException|InstantiationException|NumberFormatException|ArrayIndexOutOfBoundsException|StringIndexOutOfBoundsException|ConcurrentModificationException|NoSuchElementException|ExceptionInInitializerError|LinkageError|StackOverflowError|VirtualMachineError|Appendable|Readable|ClassLoader|Package|Module|Runtime|Boxing|Char|Sequence|MutableList|MutableMap|MutableSet|ArrayList|HashMap|BigDecimal|R)$', c): continue
            missing.append(c)
    why = []
    if missing: why.append('needs ' + ', '.join(missing[:4]) + (' (missing)' if len(missing) <= 4 else ' and more (missing)'))
    if left: why.append('uses ' + ', '.join(left[:4]) + (' (left out)' if len(left) <= 4 else ' and more (left out)'))
    if not why: why.append('does not compile yet against what is in the build (calls members that are not there yet)')
    lines[f] = '; '.join(why)
out = []
cur = None
for f, w in lines.items():
    d = f.rsplit('/', 1)[0]
    if d != cur:
        out.append('\n`%s/`:' % d); cur = d
    out.append('- `%s`: %s' % (f.rsplit('/', 1)[-1], w))
if tex:
    out.append('\nTests kept out until the classes they test compile (`testExcludes` in `pom.xml`):')
    for t in tex: out.append('- `%s`' % t)
body = '\n'.join(out).strip()
r = open('README.md').read()
r = re.sub(r'(<!--EXCLUDED-->\n).*?(<!--/EXCLUDED-->)', lambda m: m.group(1) + body + '\n' + m.group(2), r, flags=re.S)
open('README.md', 'w').write(r)
print(len(lines), 'files')
