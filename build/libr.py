"""Writes R.java for each library package: the symbols of its own R.txt, with the ids that
aapt gave them in the linked app (aapt's full table in R.txt)."""
import os, sys

table_file, out, *libs = sys.argv[1:]
full = {}
for line in open(table_file):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    full[(typ, name)] = (kind, value)
for lib in libs:
    pkg, rtxt = lib.split('=', 1)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in full:
            types.setdefault(parts[1], []).append(parts[2])
        elif len(parts) == 4 and parts[2].endswith('_android_lStar'):
            # android:lStar was dropped by fixres.py; its index reads the app's lStar instead,
            # which the compat code falls back to anyway.
            alias = (parts[1], parts[2].replace('_android_lStar', '_lStar'))
            if alias in full:
                full[(parts[1], parts[2])] = full[alias]
                types.setdefault(parts[1], []).append(parts[2])
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, names in types.items():
            f.write('  public static final class %s {\n' % typ)
            for name in names:
                kind, value = full[(typ, name)]
                java = 'int[]' if kind == 'int[]' else 'int'
                f.write('    public static %s %s = %s;\n' % (java, name, value.replace('{', 'new int[]{', 1) if java == 'int[]' else value))
            f.write('  }\n')
        f.write('}\n')
