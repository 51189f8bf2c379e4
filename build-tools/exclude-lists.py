# Recompute the exclude lists: python3 build-tools/exclude-lists.py [--from-scratch] (run in a checkout).
# Compiles (mvn test-compile), adds every file with an error to the exclude list, repeats until green.
import re, subprocess, sys, os
def block(src, tag, end):
    m = re.search(r'<!--%s-->\n(.*?)(\s*)%s' % (tag, re.escape(end)), src, re.S)
    return m
def read(tag, end):
    m = block(open('pom.xml').read(), tag, end)
    return set(re.findall(r'<(?:exclude|testExclude)>(.*?)</', m.group(1)))
def write(tag, end, item, indent, ex):
    src = open('pom.xml').read()
    body = ''.join('%s<%s>%s</%s>\n' % (indent, item, e, item) for e in sorted(ex))
    src = re.sub(r'(<!--%s-->\n).*?(\s*%s)' % (tag, re.escape(end)), lambda m: m.group(1) + body + m.group(2).lstrip('\n'), src, flags=re.S)
    open('pom.xml', 'w').write(src)
M = ('EXCLUDES', '</excludes>', 'exclude', '                    ')
T = ('TEST-EXCLUDES', '</testExcludes>', 'testExclude', '              ')
if '--from-scratch' in sys.argv:
    write(*M, set()); write(*T, set())
for it in range(40):
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'test-compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/iter-%d.log' % os.getpid(), 'w').write(out)
    main = {f.replace('$', '*') for f in re.findall(r'target/src-included/([^:\s\[]+\.(?:kt|java))', out)}
    tests = set(re.findall(r'src/test/java/([^:\s\[]+\.java)', out))
    print(it, 'main errors', len(main), 'test errors', len(tests), 'rc', r.returncode, flush=True)
    if r.returncode == 0: break
    if not main and not tests:
        print(out[-3000:]); break
    for f in sorted(main):
        # stubs/ can't be excluded: a stand-in that doesn't compile yet waits in src/main/java
        if os.path.exists('stubs/' + f.replace('*', '$')):
            os.makedirs(os.path.dirname('src/main/java/' + f), exist_ok=True)
            subprocess.run(['git', 'mv', 'stubs/' + f.replace('*', '$'), 'src/main/java/' + f.replace('*', '$')])
    if main: write(*M, read(*M[:2]) | main)
    elif tests: write(*T, read(*T[:2]) | tests)
